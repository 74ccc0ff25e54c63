/*
 * Dialog button handler that ignores which dialog and button fired it. It starts a new
 * SaveImageTask on the poster activity, the same call PosterSaveListener makes.
 */
package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.PosterActivity;

/** "Save" of the poster screen's back dialog: saves the poster. */
public class SaveDialogListener implements DialogInterface.OnClickListener {
    public PosterActivity activity;

    public SaveDialogListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.new SaveImageTask().execute();
    }
}
