/*
 * Only fixes the preset number to 19; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 19: applies colour preset 19 to the picture. */
public class EffectNineteenClick extends EffectOneClick {
    public EffectNineteenClick(PhotoeditorActivity a) {
        super(a, 19);
    }
}
