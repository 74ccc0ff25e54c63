package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 19: puts colour preset 19 on the composer's background picture. */
public class Effect19Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect19Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect19(activity.pickImageButton);
    }
}
