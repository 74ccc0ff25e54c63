package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 3: puts colour preset 3 on the composer's background picture. */
public class Effect3Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect3Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect3(activity.pickImageButton);
    }
}
