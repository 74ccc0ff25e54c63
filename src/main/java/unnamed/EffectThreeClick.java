package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 3: applies colour preset 3 to the picture. */
public class EffectThreeClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectThreeClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect3(a.pickImage);
    }
}
