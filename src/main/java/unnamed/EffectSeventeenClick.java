package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 17: applies colour preset 17 to the picture. */
public class EffectSeventeenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectSeventeenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect17(a.pickImage);
    }
}
