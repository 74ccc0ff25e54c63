package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * The hue tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class HueIconClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public HueIconClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.GONE);
        a.contrastSeekBar.setVisibility(View.GONE);
        a.saturationSeekBar.setVisibility(View.GONE);
        a.hueSeekBar.setVisibility(View.VISIBLE);
        a.highlightSelectedTab(R.id.h_image);
        a.hueSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(a));
    }
}
