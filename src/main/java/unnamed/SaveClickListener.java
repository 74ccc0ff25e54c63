/*
 * One handler class serves two screens. Whichever constructor is used sets one activity field and
 * leaves the other null, and onClick branches on whether pipActivity is non-null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;
import com.garlafen.autocutouteditor.EraserActivity;
import com.garlafen.autocutouteditor.PipActivity;

/**
 * Title-bar save. Eraser: hands the edited cut-out to the composer and opens it. PIP: saves the
 * picture.
 */
public class SaveClickListener implements View.OnClickListener {
    public EraserActivity eraserActivity;
    public PipActivity pipActivity;

    public SaveClickListener(EraserActivity activity) {
        this.eraserActivity = activity;
    }

    public SaveClickListener(PipActivity activity) {
        this.pipActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (pipActivity != null) {
            pipActivity.saveImage();
            return;
        }
        // The edited bitmap is passed in the static AppConstants.cutoutBitmap field rather than as
        // an intent extra, and it is stored before the composer is started.
        AppConstants.cutoutBitmap = eraserActivity.eraserView.editedBitmap;
        eraserActivity.startActivity(new Intent(eraserActivity, CutCutActivity.class));
    }
}
