package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 17: puts colour preset 17 on the composer's background picture. */
public class Effect17Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect17Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect17(activity.pickImageButton);
    }
}
