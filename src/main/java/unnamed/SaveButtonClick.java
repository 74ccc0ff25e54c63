/*
 * Each tap builds a new SaveImageTask on the photo editor, passing null to its constructor, and
 * executes it. SaveNegativeClick makes the same call.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Title-bar save: saves the edited picture and opens the share screen (SaveImageTask). */
public class SaveButtonClick implements View.OnClickListener {
    public PhotoeditorActivity activity;

    public SaveButtonClick(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new SaveImageTask(null).execute();
    }
}
