package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 19: applies colour preset 19 to the picture. */
public class EffectNineteenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectNineteenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect19(a.pickImage);
    }
}
