package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 5: puts colour preset 5 on the composer's background picture. */
public class Effect5Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect5Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect5(activity.pickImageButton);
    }
}
