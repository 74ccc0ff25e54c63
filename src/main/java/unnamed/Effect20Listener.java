package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 20: puts colour preset 20 on the composer's background picture. */
public class Effect20Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect20Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect20(activity.pickImageButton);
    }
}
