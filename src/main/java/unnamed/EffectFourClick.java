/*
 * Only fixes the preset number to 4; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 4: applies colour preset 4 to the picture. */
public class EffectFourClick extends EffectOneClick {
    public EffectFourClick(PhotoeditorActivity a) {
        super(a, 4);
    }
}
