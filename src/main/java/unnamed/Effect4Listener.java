package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 4: puts colour preset 4 on the composer's background picture. */
public class Effect4Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect4Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect4(activity.pickImageButton);
    }
}
