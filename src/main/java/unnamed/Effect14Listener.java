package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 14: puts colour preset 14 on the composer's background picture. */
public class Effect14Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect14Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect14(activity.pickImageButton);
    }
}
