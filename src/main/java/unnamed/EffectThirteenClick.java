package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Filter preview 13: applies colour preset 13 to the picture. */
public class EffectThirteenClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public EffectThirteenClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        AppConstants.applyEffect13(a.pickImage);
    }
}
