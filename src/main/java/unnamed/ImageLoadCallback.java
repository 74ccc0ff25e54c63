/*
 * The only side effect is an error log under the tag CutPasteActivity. Both callbacks return false
 * and do nothing else with the exception or the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.garlafen.autocutouteditor.CutPasteActivity;

/**
 * Listener of the cut screen's image request: a failed load is logged with the picked uri; a ready
 * bitmap is left to the loader's default display.
 */
public class ImageLoadCallback implements ImageRequestListener {
    public final CutPasteActivity activity;

    public ImageLoadCallback(CutPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(Exception e) {
        // imageUri is read when the failure arrives, so the log shows the activity's value at that
        // moment.
        Log.e("CutPasteActivity", "cannot load " + activity.imageUri, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource) {
        return false;
    }
}
