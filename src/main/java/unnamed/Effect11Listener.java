package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 11: puts colour preset 11 on the composer's background picture. */
public class Effect11Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect11Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect11(activity.pickImageButton);
    }
}
