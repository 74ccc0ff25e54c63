/*
 * Only fixes the preset number to 14; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 14: applies colour preset 14 to the picture. */
public class EffectFourteenClick extends EffectOneClick {
    public EffectFourteenClick(PhotoeditorActivity a) {
        super(a, 14);
    }
}
