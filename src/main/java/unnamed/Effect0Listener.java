package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 0: puts colour preset 0 on the composer's background picture. */
public class Effect0Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect0Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect0(activity.pickImageButton);
    }
}
