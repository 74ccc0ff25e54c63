package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/**
 * The brightness tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class BrightnessImageClickListener implements View.OnClickListener {
    public AdjustmenActivity a;

    public BrightnessImageClickListener(AdjustmenActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.VISIBLE);
        a.contrastSeekBar.setVisibility(View.GONE);
        a.saturationSeekBar.setVisibility(View.GONE);
        a.hueSeekBar.setVisibility(View.GONE);
        a.highliteImage(R.id.b_image);
        a.highliteText(R.id.britness_text);
        a.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(a));
    }
}
