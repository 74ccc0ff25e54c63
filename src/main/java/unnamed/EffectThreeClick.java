/*
 * Only fixes the preset number to 3; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 3: applies colour preset 3 to the picture. */
public class EffectThreeClick extends EffectOneClick {
    public EffectThreeClick(PhotoeditorActivity a) {
        super(a, 3);
    }
}
