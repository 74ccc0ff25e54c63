package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 12: applies colour preset 12 to the picture. */
public class EffectTwelveClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectTwelveClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect12(a.pickImage);
    }
}
