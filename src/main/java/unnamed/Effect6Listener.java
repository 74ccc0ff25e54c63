package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 6: puts colour preset 6 on the composer's background picture. */
public class Effect6Listener implements View.OnClickListener {
    public CutCutActivity activity;

    public Effect6Listener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect6(activity.pickImageButton);
    }
}
