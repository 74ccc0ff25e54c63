/*
 * Executes a new ScreenshotTask on the composer activity, passing this listener to the task, where
 * the exit dialog's SaveExitListener passes null.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Title-bar save: saves the composed picture and opens the share screen. */
public class SaveListener implements View.OnClickListener {
    public CutCutActivity activity;

    public SaveListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new ScreenshotTask(this).execute();
    }
}
