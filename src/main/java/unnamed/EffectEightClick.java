/*
 * Only fixes the preset number to 8; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 8: applies colour preset 8 to the picture. */
public class EffectEightClick extends EffectOneClick {
    public EffectEightClick(PhotoeditorActivity a) {
        super(a, 8);
    }
}
