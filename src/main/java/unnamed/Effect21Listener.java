package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 21: puts colour preset 21 on the composer's background picture. */
public class Effect21Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect21Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect21(activity.pickImageButton);
    }
}
