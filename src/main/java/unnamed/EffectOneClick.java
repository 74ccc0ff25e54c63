package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * Filter preview N: applies colour preset N to the picture (N = 1 here; the other EffectXClick
 * classes pass their N).
 */
public class EffectOneClick implements View.OnClickListener {
    public PhotoeditorActivity a;
    public int preset;

    public EffectOneClick(PhotoeditorActivity a) {
        this(a, 1);
    }

    public EffectOneClick(PhotoeditorActivity a, int preset) {
        this.a = a;
        this.preset = preset;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect(a.pickImage, preset);
    }
}
