/*
 * Back listener for CutPasteActivity; a click calls its onBackPressed through BackClickListener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutPasteActivity;

/** Title back: the screen's own back (the exit dialog). */
public class CutBackClickListener extends BackClickListener {
    public CutBackClickListener(CutPasteActivity a) {
        super(a);
    }
}
