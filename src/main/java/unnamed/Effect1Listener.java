package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 1: puts colour preset 1 on the composer's background picture. */
public class Effect1Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect1Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect1(activity.pickImageButton);
    }
}
