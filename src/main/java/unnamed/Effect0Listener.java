/*
 * Base listener for the numbered colour previews. The preset number is fixed when the listener is
 * built, and every tap passes it with the activity's pickImageButton to AppConstants.applyEffect.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/**
 * Edit tab preview N: puts colour preset N on the composer's background picture (N = 0 here;
 * Effect1Listener..Effect22Listener pass their N).
 */
public class Effect0Listener implements View.OnClickListener {
    public CutCutActivity activity;
    public int preset;

    public Effect0Listener(CutCutActivity activity) {
        this(activity, 0);
    }

    public Effect0Listener(CutCutActivity activity, int preset) {
        this.activity = activity;
        this.preset = preset;
    }

    @Override
    public void onClick(View v) {
        // pickImageButton is read from the activity at each click, not captured when the listener
        // is built.
        AppConstants.applyEffect(activity.pickImageButton, preset);
    }
}
