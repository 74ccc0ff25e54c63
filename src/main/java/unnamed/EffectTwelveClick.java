/*
 * Only fixes the preset number to 12; click handling is inherited from EffectOneClick.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 12: applies colour preset 12 to the picture. */
public class EffectTwelveClick extends EffectOneClick {
    public EffectTwelveClick(PhotoeditorActivity a) {
        super(a, 12);
    }
}
