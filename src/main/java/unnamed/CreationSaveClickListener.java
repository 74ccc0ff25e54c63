/*
 * Opens MainActivity from the creations screen and then finishes CreationActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garlafen.autocutouteditor.CreationActivity;
import com.garlafen.autocutouteditor.MainActivity;

/** The creations screen's home icon: back to the home screen (MainActivity), leaving the creations screen. */
public class CreationSaveClickListener implements View.OnClickListener {
    public CreationActivity activity;

    public CreationSaveClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
        // task, so back does not lead to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
