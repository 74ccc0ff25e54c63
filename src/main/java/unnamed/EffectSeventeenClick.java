/*
 * Only fixes the preset number to 17; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 17: applies colour preset 17 to the picture. */
public class EffectSeventeenClick extends EffectOneClick {
    public EffectSeventeenClick(PhotoeditorActivity a) {
        super(a, 17);
    }
}
