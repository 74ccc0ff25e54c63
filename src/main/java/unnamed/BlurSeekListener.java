/*
 * Redraws the photo editor picture on every bar change, setting pickImage to
 * blurBitmap(currentBitmap, progress).
 */
package unnamed;

import android.widget.SeekBar;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The blur bar: the picture shows currentBitmap blurred with the bar's value as radius. */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public PhotoeditorActivity activity;

    public BlurSeekListener(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change starts from currentBitmap rather than from the image on screen, so
        // successive moves do not stack. It runs on every change, whether the user made it or not.
        activity.pickImage.setImageBitmap(activity.blurBitmap(activity.currentBitmap, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
