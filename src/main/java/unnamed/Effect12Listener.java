package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 12: puts colour preset 12 on the composer's background picture. */
public class Effect12Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect12Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect12(activity.pickImageButton);
    }
}
