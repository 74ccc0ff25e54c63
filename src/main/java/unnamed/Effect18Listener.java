package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 18: puts colour preset 18 on the composer's background picture. */
public class Effect18Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect18Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect18(activity.pickImageButton);
    }
}
