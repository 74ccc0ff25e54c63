/*
 * Handles the PipActivity Adjust tab: it marks the adjust icon and label as selected through the
 * activity's helpers and makes frameRecycler visible, which BlurClickListener hides again.
 */
package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PipActivity;

/** The PIP screen's Adjust tab: highlights itself and shows the frame list. */
public class AdjustClickListener implements View.OnClickListener {
    public PipActivity activity;

    public AdjustClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectToolButton(R.id.adjust_image);
        activity.selectTextTab(R.id.adjust_text);
        activity.frameRecycler.setVisibility(View.VISIBLE);
    }
}
