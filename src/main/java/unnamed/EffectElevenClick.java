package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 11: applies colour preset 11 to the picture. */
public class EffectElevenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectElevenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect11(a.pickImage);
    }
}
