package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutPasteActivity;

/** Title back: the screen's own back (the exit dialog). */
public class CutBackClickListener implements View.OnClickListener {
    public CutPasteActivity activity;

    public CutBackClickListener(CutPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
