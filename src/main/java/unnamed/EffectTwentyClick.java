package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 20: applies colour preset 20 to the picture. */
public class EffectTwentyClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectTwentyClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect20(a.pickImage);
    }
}
