/*
 * Dialog button handler that ignores its arguments and executes a new SaveImageTask built with
 * null, the same call the title-bar SaveButtonClick makes.
 */
package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The exit dialog's "Save": saves the edited picture and opens the share screen. */
public class SaveNegativeClick implements DialogInterface.OnClickListener {
    public PhotoeditorActivity activity;

    public SaveNegativeClick(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.new SaveImageTask(null).execute();
    }
}
