/*
 * Only fixes the preset number to 9; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 9: applies colour preset 9 to the picture. */
public class EffectNineClick extends EffectOneClick {
    public EffectNineClick(PhotoeditorActivity a) {
        super(a, 9);
    }
}
