package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 6: applies colour preset 6 to the picture. */
public class EffectSixClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectSixClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect6(a.pickImage);
    }
}
