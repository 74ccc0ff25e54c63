/*
 * Only fixes the preset number to 13; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 13: applies colour preset 13 to the picture. */
public class EffectThirteenClick extends EffectOneClick {
    public EffectThirteenClick(PhotoeditorActivity a) {
        super(a, 13);
    }
}
