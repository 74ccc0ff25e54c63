/*
 * Selects one of the photo editor's four adjust bars. A click shows the bar at index bar, hides
 * the rest, highlights iconId through highlightSelectedTab, and attaches a new
 * BrightnessSeekListener to the shown bar. Subclasses fix the index and the icon.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * An adjust tab of the photo editor (brightness here; the contrast, saturation and hue tabs pass
 * their bar and icon): shows its bar and hides the other three, highlights itself and puts the
 * seek listener on its bar.
 */
public class BrightnessIconClick implements View.OnClickListener {
    public PhotoeditorActivity activity;
    /** 0 brightness, 1 contrast, 2 saturation, 3 hue. */
    public int bar;
    public int iconId;

    public BrightnessIconClick(PhotoeditorActivity activity) {
        this(activity, 0, R.id.b_image);
    }

    public BrightnessIconClick(PhotoeditorActivity activity, int bar, int iconId) {
        this.activity = activity;
        this.bar = bar;
        this.iconId = iconId;
    }

    @Override
    public void onClick(View v) {
        // bar must be 0 to 3, its position in this array. Any other value hides every bar and then
        // throws at bars[bar].
        SeekBar[] bars = {activity.brightnessSeekBar, activity.contrastSeekBar, activity.saturationSeekBar, activity.hueSeekBar};
        for (int i = 0; i < bars.length; i++) {
            bars[i].setVisibility(i == bar ? View.VISIBLE : View.GONE);
        }
        activity.highlightSelectedTab(iconId);
        // Each click replaces this bar's earlier listener with a new one.
        bars[bar].setOnSeekBarChangeListener(new BrightnessSeekListener(activity));
    }
}
