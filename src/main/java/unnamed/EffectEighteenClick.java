/*
 * Only fixes the preset number to 18; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 18: applies colour preset 18 to the picture. */
public class EffectEighteenClick extends EffectOneClick {
    public EffectEighteenClick(PhotoeditorActivity a) {
        super(a, 18);
    }
}
