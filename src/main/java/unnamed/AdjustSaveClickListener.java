/*
 * Saves the adjust screen: it renders tackSaveLayout through its drawing cache into the static
 * AdjustmenActivity.sourceBitmap, then closes the screen with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.garlafen.autocutouteditor.AdjustmenActivity;

/** Save: captures tack_save (the adjusted picture) into sourceBitmap and returns RESULT_OK. */
public class AdjustSaveClickListener implements View.OnClickListener {
    public AdjustmenActivity activity;

    public AdjustSaveClickListener(AdjustmenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cache must be enabled before getDrawingCache is called, and it is turned off only
        // after createBitmap has read it.
        activity.tackSaveLayout.setDrawingCacheEnabled(true);
        AdjustmenActivity.sourceBitmap = Bitmap.createBitmap(activity.tackSaveLayout.getDrawingCache());
        activity.tackSaveLayout.setDrawingCacheEnabled(false);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
