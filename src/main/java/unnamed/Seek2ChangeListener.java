/*
 * Sets the eraser view's touchOffset from the bar on every progress change, including changes made
 * in code, and redraws. Start and stop tracking are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.garlafen.autocutouteditor.EraserActivity;

/** Seek bar 2: how far above the finger the brush acts (progress x 2 pixels). */
public class Seek2ChangeListener implements SeekBar.OnSeekBarChangeListener {
    public EraserActivity activity;

    public Seek2ChangeListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 25 gives an offset of 50.
        activity.eraserView.touchOffset = progress * 2;
        activity.eraserView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
