package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 10: applies colour preset 10 to the picture. */
public class EffectTenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectTenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect10(a.pickImage);
    }
}
