/*
 * Back listener for CutCutActivity; a click calls its onBackPressed through BackClickListener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Title-bar back: the composer's own back, which asks whether to save. */
public class BackListener extends BackClickListener {
    public BackListener(CutCutActivity a) {
        super(a);
    }
}
