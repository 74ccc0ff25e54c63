package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.AdjustmenActivity;

/** Title-bar back: the screen's own back, which returns without a picture. */
public class AdjustBackClickListener implements View.OnClickListener {
    public AdjustmenActivity a;

    public AdjustBackClickListener(AdjustmenActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.onBackPressed();
    }
}
