/*
 * Undo button handler that only calls the eraser view's undo. EraserTest checks that the tool
 * tints are the same after undo and redo.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.EraserActivity;

/** Undo: takes back the last stroke. The tool in use stays highlighted. */
public class UndoClickListener implements View.OnClickListener {
    public EraserActivity activity;

    public UndoClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraserView.undo();
    }
}
