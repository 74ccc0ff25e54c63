package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.garlafen.autocutouteditor.AdjustmenActivity;

/** Save: captures tack_save (the adjusted picture) into sourceBitmap and returns RESULT_OK. */
public class AdjustSaveClickListener implements View.OnClickListener {
    public AdjustmenActivity a;

    public AdjustSaveClickListener(AdjustmenActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.tackSaveLayout.setDrawingCacheEnabled(true);
        AdjustmenActivity.sourceBitmap = Bitmap.createBitmap(a.tackSaveLayout.getDrawingCache());
        a.tackSaveLayout.setDrawingCacheEnabled(false);
        a.setResult(Activity.RESULT_OK);
        a.finish();
    }
}
