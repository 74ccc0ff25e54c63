/*
 * Puts the eraser screen into erase mode. applyTint runs first, then the erase icon and label get
 * the click colour, and last the eraser view is switched to erasing.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.EraserActivity;

/** Erase tool: highlights itself; the brush clears pixels. */
public class EraseClickListener implements View.OnClickListener {
    public EraserActivity activity;

    public EraseClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Called before the erase icon and label are coloured, so those two colours are the last
        // ones set on them.
        activity.applyTint();
        EraserActivity.getEraseIcon(activity).setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.click_color));
        EraserActivity.getEraseText(activity).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.click_color));
        activity.eraserView.enableEraser();
    }
}
