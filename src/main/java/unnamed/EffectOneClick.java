package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 1: applies colour preset 1 to the picture. */
public class EffectOneClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectOneClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect1(a.pickImage);
    }
}
