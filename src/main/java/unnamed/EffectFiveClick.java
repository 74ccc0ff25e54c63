/*
 * Only fixes the preset number to 5; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 5: applies colour preset 5 to the picture. */
public class EffectFiveClick extends EffectOneClick {
    public EffectFiveClick(PhotoeditorActivity a) {
        super(a, 5);
    }
}
