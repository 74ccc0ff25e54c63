/*
 * Turns the adjust screen's four bar values into one colour filter. adjustMatrix applies
 * saturation first, then contrast with brightness, then a hue rotation, and onProgressChanged puts
 * the result on pickedImage whenever any bar moves.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.garlafen.autocutouteditor.AdjustmenActivity;

/**
 * The adjust screen's seek listener, on whichever bar its tab shows: every change builds one
 * colour matrix from all four bars and puts it on the picture.
 */
public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public AdjustmenActivity activity;

    public BrightnessSeekBarListener(AdjustmenActivity activity) {
        this.activity = activity;
    }

    /**
     * Brightness, contrast and saturation bars run 0..200 with 100 as "unchanged"; the hue bar
     * runs 0..360 with 180 as "unchanged". Brightness adds (b - 100) to R, G and B; contrast
     * scales about mid-grey by c / 100; saturation is s / 100; hue turns by (h - 180) degrees.
     */
    public static ColorMatrix adjustMatrix(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation / 100f);
        float c = contrast / 100f;
        // Contrast scales around 128 and brightness shifts every channel. With contrast 150 and
        // brightness 100, c = 1.5 and offset = 128 * -0.5 = -64, so 128 stays 128 and 200 becomes
        // 236.
        float offset = 128f * (1f - c) + (brightness - 100);
        // postConcat runs each added matrix after the ones before it, which fixes the order:
        // saturation, then contrast and brightness, then hue.
        matrix.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, offset,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset,
                0, 0, 0, 1, 0}));
        // Hue rotation about the grey axis, keeping luminance (weights 0.213, 0.715, 0.072).
        double angle = Math.toRadians(hue - 180);
        // At hue 180 the angle is 0, so cos is 1 and sin is 0. The diagonal then becomes 1 and the
        // other terms 0, an identity, and with the other bars at 100 colours stay unchanged.
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        matrix.postConcat(new ColorMatrix(new float[]{
                0.213f + cos * 0.787f - sin * 0.213f, 0.715f - cos * 0.715f - sin * 0.715f, 0.072f - cos * 0.072f + sin * 0.928f, 0, 0,
                0.213f - cos * 0.213f + sin * 0.143f, 0.715f + cos * 0.285f + sin * 0.140f, 0.072f - cos * 0.072f - sin * 0.283f, 0, 0,
                0.213f - cos * 0.213f - sin * 0.787f, 0.715f - cos * 0.715f + sin * 0.715f, 0.072f + cos * 0.928f + sin * 0.072f, 0, 0,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All four bars are read on every change, not just the moved one, and the new filter
        // replaces the old, so the picture always matches the current bar values.
        activity.pickedImage.setColorFilter(new ColorMatrixColorFilter(adjustMatrix(activity.brightnessSeekBar.getProgress(),
                activity.contrastSeekBar.getProgress(), activity.saturationSeekBar.getProgress(), activity.hueSeekBar.getProgress())));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
