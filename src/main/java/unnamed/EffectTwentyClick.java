/*
 * Only fixes the preset number to 20; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 20: applies colour preset 20 to the picture. */
public class EffectTwentyClick extends EffectOneClick {
    public EffectTwentyClick(PhotoeditorActivity a) {
        super(a, 20);
    }
}
