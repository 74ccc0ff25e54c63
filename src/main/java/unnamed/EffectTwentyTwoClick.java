package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 22: applies colour preset 22 to the picture. */
public class EffectTwentyTwoClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectTwentyTwoClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect22(a.pickImage);
    }
}
