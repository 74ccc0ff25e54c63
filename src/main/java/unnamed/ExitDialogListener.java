/*
 * Passes the poster screen to the protected base constructor; the finish-on-click is inherited.
 */
package unnamed;

import com.garlafen.autocutouteditor.PosterActivity;

/** "Exit" of the poster screen's back dialog: closes the screen. */
public class ExitDialogListener extends ExitConfirmListener {
    public ExitDialogListener(PosterActivity activity) {
        super(activity);
    }
}
