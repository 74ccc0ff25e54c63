package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 15: applies colour preset 15 to the picture. */
public class EffectFifteenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectFifteenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect15(a.pickImage);
    }
}
