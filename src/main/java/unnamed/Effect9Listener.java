package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 9: puts colour preset 9 on the composer's background picture. */
public class Effect9Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect9Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect9(activity.pickImageButton);
    }
}
