/*
 * Only fixes the preset number to 10; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 10: applies colour preset 10 to the picture. */
public class EffectTenClick extends EffectOneClick {
    public EffectTenClick(PhotoeditorActivity a) {
        super(a, 10);
    }
}
