package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * The saturation tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class SaturationIconClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public SaturationIconClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.GONE);
        a.contrastSeekBar.setVisibility(View.GONE);
        a.saturationSeekBar.setVisibility(View.VISIBLE);
        a.hueSeekBar.setVisibility(View.GONE);
        a.highlightSelectedTab(R.id.s_image);
        a.saturationSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(a));
    }
}
