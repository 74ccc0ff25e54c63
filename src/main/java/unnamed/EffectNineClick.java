package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 9: applies colour preset 9 to the picture. */
public class EffectNineClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectNineClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect9(a.pickImage);
    }
}
