package unnamed;

import android.view.View;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * The contrast tab: shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class ContrastIconClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public ContrastIconClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.brightnessSeekBar.setVisibility(View.GONE);
        a.contrastSeekBar.setVisibility(View.VISIBLE);
        a.saturationSeekBar.setVisibility(View.GONE);
        a.hueSeekBar.setVisibility(View.GONE);
        a.highlightSelectedTab(R.id.c_image);
        a.contrastSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(a));
    }
}
