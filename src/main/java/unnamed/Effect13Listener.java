package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 13: puts colour preset 13 on the composer's background picture. */
public class Effect13Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect13Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect13(activity.pickImageButton);
    }
}
