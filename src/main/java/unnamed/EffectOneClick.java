/*
 * Base listener for the numbered filter previews. The preset is fixed when the listener is built,
 * and every tap passes it with the activity's pickImage view to AppConstants.applyEffect.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * Filter preview N: applies colour preset N to the picture (N = 1 here; the other EffectXClick
 * classes pass their N).
 */
public class EffectOneClick implements View.OnClickListener {
    public PhotoeditorActivity activity;
    public int preset;

    public EffectOneClick(PhotoeditorActivity activity) {
        this(activity, 1);
    }

    public EffectOneClick(PhotoeditorActivity activity, int preset) {
        this.activity = activity;
        this.preset = preset;
    }

    @Override
    public void onClick(View v) {
        // pickImage is looked up on the activity at click time, so a replaced view is picked up.
        AppConstants.applyEffect(activity.pickImage, preset);
    }
}
