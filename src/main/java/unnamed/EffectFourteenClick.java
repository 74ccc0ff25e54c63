package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 14: applies colour preset 14 to the picture. */
public class EffectFourteenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectFourteenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect14(a.pickImage);
    }
}
