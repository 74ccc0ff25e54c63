/*
 * Back listener for PhotoeditorActivity; a click calls its onBackPressed through
 * BackClickListener.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Title-bar back: the editor's own back, which opens the exit dialog. */
public class BackButtonClick extends BackClickListener {
    public BackButtonClick(PhotoeditorActivity a) {
        super(a);
    }
}
