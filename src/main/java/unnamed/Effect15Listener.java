package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 15: puts colour preset 15 on the composer's background picture. */
public class Effect15Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect15Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect15(activity.pickImageButton);
    }
}
