/*
 * Only fixes the preset number to 15; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 15: applies colour preset 15 to the picture. */
public class EffectFifteenClick extends EffectOneClick {
    public EffectFifteenClick(PhotoeditorActivity a) {
        super(a, 15);
    }
}
