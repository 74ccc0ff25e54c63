package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 4: applies colour preset 4 to the picture. */
public class EffectFourClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectFourClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect4(a.pickImage);
    }
}
