package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 7: puts colour preset 7 on the composer's background picture. */
public class Effect7Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect7Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect7(activity.pickImageButton);
    }
}
