/*
 * Dialog button listener that passes its CutCutActivity to the static
 * CutCutActivity.callSuperBackPressed; it ignores both the dialog and the pressed button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Exit dialog's Back: the default back, which closes the composer and returns to the eraser. */
public class BackExitListener implements DialogInterface.OnClickListener {
    public CutCutActivity activity;

    public BackExitListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CutCutActivity.callSuperBackPressed(activity);
    }
}
