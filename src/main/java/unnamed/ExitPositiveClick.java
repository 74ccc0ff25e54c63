/*
 * Hands the editor activity to ExitConfirmListener, whose click simply finishes it.
 */
package unnamed;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The exit dialog's "Exit": closes the editor. */
public class ExitPositiveClick extends ExitConfirmListener {
    public ExitPositiveClick(PhotoeditorActivity a) {
        super(a);
    }
}
