package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 8: puts colour preset 8 on the composer's background picture. */
public class Effect8Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect8Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect8(activity.pickImageButton);
    }
}
