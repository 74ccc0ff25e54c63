/*
 * Handles the PipActivity Blur tab: it selects the blur icon and label, hides frameRecycler, then
 * calls the static PipActivity.openPickDialog with the activity.
 */
package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PipActivity;

/** The PIP screen's Blur tab: highlights itself, hides the frame list and opens the pick dialog. */
public class BlurClickListener implements View.OnClickListener {
    public PipActivity activity;

    public BlurClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectToolButton(R.id.blur_activity);
        activity.selectTextTab(R.id.blur_text);
        activity.frameRecycler.setVisibility(View.GONE);
        PipActivity.openPickDialog(activity);
    }
}
