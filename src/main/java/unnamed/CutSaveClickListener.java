/*
 * Handles the CutPasteActivity title tick: it opens EraserActivity when the static
 * CutPasteActivity.cutBitmap holds a cut, and otherwise shows activity.dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garlafen.autocutouteditor.CutPasteActivity;
import com.garlafen.autocutouteditor.EraserActivity;

/** Title tick: opens the eraser once a cut exists, else asks the feather question to make one. */
public class CutSaveClickListener implements View.OnClickListener {
    public CutPasteActivity activity;

    public CutSaveClickListener(CutPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CutPasteActivity.cutBitmap != null) {
            // CutPasteActivity is not finished, so back from the eraser returns to it.
            activity.startActivity(new Intent(activity, EraserActivity.class));
        } else {
            activity.dialog.show();
        }
    }
}
