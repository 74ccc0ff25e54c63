/*
 * Applies the photo editor's four adjust bars to pickImage. On each change it reads all four
 * progress values, builds the matrix with BrightnessSeekBarListener.adjustMatrix, and sets it as a
 * new colour filter that replaces the previous one.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * The photo editor's in-screen adjust bars: every change builds one colour matrix from all four
 * bars (BrightnessSeekBarListener.adjustMatrix) and puts it on the picture.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public PhotoeditorActivity activity;

    public BrightnessSeekListener(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reading every bar, not only seekBar, keeps the other three adjustments on the picture
        // while one bar moves.
        activity.pickImage.setColorFilter(new ColorMatrixColorFilter(BrightnessSeekBarListener.adjustMatrix(
                activity.brightnessSeekBar.getProgress(), activity.contrastSeekBar.getProgress(),
                activity.saturationSeekBar.getProgress(), activity.hueSeekBar.getProgress())));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
