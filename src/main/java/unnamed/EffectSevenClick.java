/*
 * Only fixes the preset number to 7; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 7: applies colour preset 7 to the picture. */
public class EffectSevenClick extends EffectOneClick {
    public EffectSevenClick(PhotoeditorActivity a) {
        super(a, 7);
    }
}
