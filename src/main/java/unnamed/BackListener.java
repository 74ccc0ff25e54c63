package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Title-bar back: the composer's own back, which asks whether to save. */
public class BackListener implements View.OnClickListener {
    public CutCutActivity activity;

    public BackListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
