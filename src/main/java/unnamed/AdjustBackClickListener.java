/*
 * Back listener for AdjustmenActivity; a click calls that activity's onBackPressed through
 * BackClickListener.
 */
package unnamed;

import com.garlafen.autocutouteditor.AdjustmenActivity;

/** Title-bar back: the screen's own back, which returns without a picture. */
public class AdjustBackClickListener extends BackClickListener {
    public AdjustBackClickListener(AdjustmenActivity a) {
        super(a);
    }
}
