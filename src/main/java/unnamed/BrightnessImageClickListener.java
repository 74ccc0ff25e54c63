/*
 * Selects one of AdjustmenActivity's four adjust bars. A click shows the bar at index bar, hides
 * the others, highlights the icon and label through highliteImage and highliteText, and attaches a
 * new BrightnessSeekBarListener to the shown bar. The one-argument constructor picks brightness;
 * subclasses pass their own index and ids.
 */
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
    public AdjustmenActivity activity;
    /** 0 brightness, 1 contrast, 2 saturation, 3 hue. */
    public int bar;
    public int imageId;
    public int textId;

    public BrightnessImageClickListener(AdjustmenActivity activity) {
        this(activity, 0, R.id.b_image, R.id.britness_text);
    }

    public BrightnessImageClickListener(AdjustmenActivity activity, int bar, int imageId, int textId) {
        this.activity = activity;
        this.bar = bar;
        this.imageId = imageId;
        this.textId = textId;
    }

    @Override
    public void onClick(View v) {
        // bar must be 0 to 3, its position in this array. Any other value hides every bar and then
        // throws at bars[bar].
        SeekBar[] bars = {activity.brightnessSeekBar, activity.contrastSeekBar, activity.saturationSeekBar, activity.hueSeekBar};
        for (int i = 0; i < bars.length; i++) {
            bars[i].setVisibility(i == bar ? View.VISIBLE : View.GONE);
        }
        activity.highliteImage(imageId);
        activity.highliteText(textId);
        bars[bar].setOnSeekBarChangeListener(new BrightnessSeekBarListener(activity));
    }
}
