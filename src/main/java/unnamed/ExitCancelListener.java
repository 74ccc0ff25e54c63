/*
 * The click only dismisses the dialog. The stored activity is never touched, so the cut-out screen
 * stays as it was.
 */
package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.CutPasteActivity;

/** Exit dialog "Next": stays on the cut-out screen. */
public class ExitCancelListener implements DialogInterface.OnClickListener {
    public CutPasteActivity activity;

    public ExitCancelListener(CutPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
