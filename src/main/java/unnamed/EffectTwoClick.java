/*
 * Only fixes the preset number to 2; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 2: applies colour preset 2 to the picture. */
public class EffectTwoClick extends EffectOneClick {
    public EffectTwoClick(PhotoeditorActivity a) {
        super(a, 2);
    }
}
