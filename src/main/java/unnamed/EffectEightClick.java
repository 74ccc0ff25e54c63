package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 8: applies colour preset 8 to the picture. */
public class EffectEightClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectEightClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect8(a.pickImage);
    }
}
