package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 22: puts colour preset 22 on the composer's background picture. */
public class Effect22Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect22Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect22(activity.pickImageButton);
    }
}
