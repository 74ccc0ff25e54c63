package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 7: applies colour preset 7 to the picture. */
public class EffectSevenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectSevenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect7(a.pickImage);
    }
}
