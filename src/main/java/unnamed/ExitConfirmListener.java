/*
 * Finishes the held activity when the dialog button is tapped. The public constructor takes the
 * cut-out screen, while the protected one lets subclasses hand in any Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.garlafen.autocutouteditor.CutPasteActivity;

/** Exit dialog "Exit": closes the cut-out screen (the poster and editor exit listeners close theirs). */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Typed as plain Activity so the poster and editor subclasses can share the same finish call.
     */
    public Activity activity;

    public ExitConfirmListener(CutPasteActivity activity) {
        this.activity = activity;
    }

    protected ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
