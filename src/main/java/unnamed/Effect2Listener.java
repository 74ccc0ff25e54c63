package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 2: puts colour preset 2 on the composer's background picture. */
public class Effect2Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect2Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect2(activity.pickImageButton);
    }
}
