/*
 * Zoom button handler. It resets the tool tints, colours the zoom icon and label with click_color,
 * and switches the eraser view into zoom mode, where touches move, scale and rotate the picture.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.EraserActivity;

/** Zoom tool: highlights itself; touches drag, pinch and turn the picture. */
public class ZoomClickListener implements View.OnClickListener {
    public EraserActivity activity;

    public ZoomClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // applyTint runs before the two setters below, so the zoom highlight is applied last.
        activity.applyTint();
        EraserActivity.getZoomIcon(activity).setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.click_color));
        EraserActivity.getZoomText(activity).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.click_color));
        // Switches the mode only after the highlight is set, so the strip and the view agree on
        // the active tool.
        activity.eraserView.enableZoomMode();
    }
}
