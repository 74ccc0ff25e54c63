package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/**
 * An adjust screen tab (brightness here; the contrast, saturation and hue tabs pass their bar,
 * icon and label): shows its bar and hides the other three, highlights itself and puts the seek
 * listener on its bar.
 */
public class BrightnessImageClickListener implements View.OnClickListener {
    public AdjustmenActivity a;
    /** 0 brightness, 1 contrast, 2 saturation, 3 hue. */
    public int bar;
    public int imageId;
    public int textId;

    public BrightnessImageClickListener(AdjustmenActivity a) {
        this(a, 0, R.id.b_image, R.id.britness_text);
    }

    public BrightnessImageClickListener(AdjustmenActivity a, int bar, int imageId, int textId) {
        this.a = a;
        this.bar = bar;
        this.imageId = imageId;
        this.textId = textId;
    }

    @Override
    public void onClick(View v) {
        SeekBar[] bars = {a.brightnessSeekBar, a.contrastSeekBar, a.saturationSeekBar, a.hueSeekBar};
        for (int i = 0; i < bars.length; i++) {
            bars[i].setVisibility(i == bar ? View.VISIBLE : View.GONE);
        }
        a.highliteImage(imageId);
        a.highliteText(textId);
        bars[bar].setOnSeekBarChangeListener(new BrightnessSeekBarListener(a));
    }
}
