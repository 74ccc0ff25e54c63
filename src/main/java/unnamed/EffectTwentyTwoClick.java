/*
 * Only fixes the preset number to 22; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 22: applies colour preset 22 to the picture. */
public class EffectTwentyTwoClick extends EffectOneClick {
    public EffectTwentyTwoClick(PhotoeditorActivity a) {
        super(a, 22);
    }
}
