package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 16: applies colour preset 16 to the picture. */
public class EffectSixteenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectSixteenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect16(a.pickImage);
    }
}
