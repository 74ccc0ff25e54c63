package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 18: applies colour preset 18 to the picture. */
public class EffectEighteenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectEighteenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect18(a.pickImage);
    }
}
