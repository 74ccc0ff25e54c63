package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 10: puts colour preset 10 on the composer's background picture. */
public class Effect10Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect10Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect10(activity.pickImageButton);
    }
}
