/*
 * Ignores its dialog and button arguments and executes a new ScreenshotTask on the composer,
 * passing null where SaveListener passes itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Exit dialog's Save: saves the composed picture and opens the share screen. */
public class SaveExitListener implements DialogInterface.OnClickListener {
    public CutCutActivity activity;

    public SaveExitListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.new ScreenshotTask(null).execute();
    }
}
