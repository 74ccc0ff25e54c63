/*
 * Only fixes the preset number to 16; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 16: applies colour preset 16 to the picture. */
public class EffectSixteenClick extends EffectOneClick {
    public EffectSixteenClick(PhotoeditorActivity a) {
        super(a, 16);
    }
}
