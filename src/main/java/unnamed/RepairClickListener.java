/*
 * Runs the activity's applyTint, then colours the repair icon and label with the click_color
 * resource through static accessors on EraserActivity. Finally it switches the eraser view into
 * restore mode with enableRestore.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.EraserActivity;

/** Repair tool: highlights itself; the brush brings back the original pixels. */
public class RepairClickListener implements View.OnClickListener {
    public EraserActivity activity;

    public RepairClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyTint();
        EraserActivity.getRepairIcon(activity).setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.click_color));
        EraserActivity.getRepairText(activity).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.click_color));
        activity.eraserView.enableRestore();
    }
}
