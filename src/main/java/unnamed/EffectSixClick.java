/*
 * Only fixes the preset number to 6; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 6: applies colour preset 6 to the picture. */
public class EffectSixClick extends EffectOneClick {
    public EffectSixClick(PhotoeditorActivity a) {
        super(a, 6);
    }
}
