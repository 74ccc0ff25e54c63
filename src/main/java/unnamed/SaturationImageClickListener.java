package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/**
 * The saturation tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class SaturationImageClickListener implements View.OnClickListener {
    public AdjustmenActivity a;

    public SaturationImageClickListener(AdjustmenActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.GONE);
        a.contrastSeekBar.setVisibility(View.GONE);
        a.saturationSeekBar.setVisibility(View.VISIBLE);
        a.hueSeekBar.setVisibility(View.GONE);
        a.highliteImage(R.id.s_image);
        a.highliteText(R.id.saturation_text);
        a.saturationSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(a));
    }
}
