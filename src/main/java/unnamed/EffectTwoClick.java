package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 2: applies colour preset 2 to the picture. */
public class EffectTwoClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectTwoClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect2(a.pickImage);
    }
}
