package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * The brightness tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class BrightnessIconClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public BrightnessIconClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.VISIBLE);
        a.contrastSeekBar.setVisibility(View.GONE);
        a.saturationSeekBar.setVisibility(View.GONE);
        a.hueSeekBar.setVisibility(View.GONE);
        a.highlightSelectedTab(R.id.b_image);
        a.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(a));
    }
}
