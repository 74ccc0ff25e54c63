package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/**
 * The photo editor's in-screen adjust bars: every change builds one colour matrix from all four
 * bars (BrightnessSeekBarListener.adjustMatrix) and puts it on the picture.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public PhotoeditorActivity a;

    public BrightnessSeekListener(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        a.pickImage.setColorFilter(new ColorMatrixColorFilter(BrightnessSeekBarListener.adjustMatrix(
                a.brightnessSeekBar.getProgress(), a.contrastSeekBar.getProgress(),
                a.saturationSeekBar.getProgress(), a.hueSeekBar.getProgress())));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
