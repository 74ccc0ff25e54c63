/*
 * Only fixes the preset number to 11; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 11: applies colour preset 11 to the picture. */
public class EffectElevenClick extends EffectOneClick {
    public EffectElevenClick(PhotoeditorActivity a) {
        super(a, 11);
    }
}
