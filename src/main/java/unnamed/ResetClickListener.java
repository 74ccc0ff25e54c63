/*
 * Marks the reset button and its label through the activity's highlite methods, which take
 * resource ids, then calls reset on the cut view to drop the drawn lasso.
 */
package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.CutPasteActivity;

/** Reset tab: highlights itself and clears the lasso. */
public class ResetClickListener implements View.OnClickListener {
    public CutPasteActivity activity;

    public ResetClickListener(CutPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.highliteImage(R.id.reset_button);
        activity.highliteText(R.id.reset_text);
        activity.cutView.reset();
    }
}
