/*
 * Only forwards to the eraser view's redo. It changes no tool highlight, which is why the current
 * tool stays selected.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.EraserActivity;

/** Redo: brings back the last stroke taken back. The tool in use stays highlighted. */
public class RedoClickListener implements View.OnClickListener {
    public EraserActivity activity;

    public RedoClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraserView.redo();
    }
}
