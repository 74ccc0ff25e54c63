package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/**
 * The hue tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class HueImageClickListener implements View.OnClickListener {
    public AdjustmenActivity a;

    public HueImageClickListener(AdjustmenActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.GONE);
        a.contrastSeekBar.setVisibility(View.GONE);
        a.saturationSeekBar.setVisibility(View.GONE);
        a.hueSeekBar.setVisibility(View.VISIBLE);
        a.highliteImage(R.id.h_image);
        a.highliteText(R.id.hue_text);
        a.hueSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(a));
    }
}
