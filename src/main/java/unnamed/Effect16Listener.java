package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 16: puts colour preset 16 on the composer's background picture. */
public class Effect16Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect16Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect16(activity.pickImageButton);
    }
}
