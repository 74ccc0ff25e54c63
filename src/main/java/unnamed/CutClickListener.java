/*
 * Handles the CutPasteActivity Cut tab: it highlights the cut icon and label, then shows
 * activity.dialog, which must already exist when the tab is clicked.
 */
package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.CutPasteActivity;

/** Cut tab: highlights itself and shows the feather dialog, whose answer makes the cut. */
public class CutClickListener implements View.OnClickListener {
    public CutPasteActivity activity;

    public CutClickListener(CutPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.highliteImage(R.id.cut_image);
        activity.highliteText(R.id.cut_text);
        activity.dialog.show();
    }
}
