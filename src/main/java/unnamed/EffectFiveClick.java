package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 5: applies colour preset 5 to the picture. */
public class EffectFiveClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectFiveClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect5(a.pickImage);
    }
}
