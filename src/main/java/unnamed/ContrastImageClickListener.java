package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/**
 * The contrast tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class ContrastImageClickListener implements View.OnClickListener {
    public AdjustmenActivity a;

    public ContrastImageClickListener(AdjustmenActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.GONE);
        a.contrastSeekBar.setVisibility(View.VISIBLE);
        a.saturationSeekBar.setVisibility(View.GONE);
        a.hueSeekBar.setVisibility(View.GONE);
        a.highliteImage(R.id.c_image);
        a.highliteText(R.id.contrast_text);
        a.contrastSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(a));
    }
}
