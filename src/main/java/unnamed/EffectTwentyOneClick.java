/*
 * Only fixes the preset number to 21; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 21: applies colour preset 21 to the picture. */
public class EffectTwentyOneClick extends EffectOneClick {
    public EffectTwentyOneClick(PhotoeditorActivity a) {
        super(a, 21);
    }
}
