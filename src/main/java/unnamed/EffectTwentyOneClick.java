package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 21: applies colour preset 21 to the picture. */
public class EffectTwentyOneClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectTwentyOneClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect21(a.pickImage);
    }
}
