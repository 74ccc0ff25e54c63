/*
 * Writes the bar's progress straight into the eraser view's brushRadius and keeps the erase
 * paint's stroke width at twice that radius. Touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.garlafen.autocutouteditor.EraserActivity;

/** Seek bar 1: the brush radius. */
public class Seek1ChangeListener implements SeekBar.OnSeekBarChangeListener {
    public EraserActivity activity;

    public Seek1ChangeListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraserView.brushRadius = progress;
        // The stroke width is the diameter: progress 20 gives a radius of 20 and a stroke 40
        // pixels wide. invalidate then redraws with the new size.
        activity.eraserView.erasePaint.setStrokeWidth(activity.eraserView.brushRadius * 2.0f);
        activity.eraserView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
