/*
 * Sends a title-bar back click to the held activity's onBackPressed, so the click acts like the
 * system back key on that screen, overrides included.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garlafen.autocutouteditor.EraserActivity;
import com.garlafen.autocutouteditor.PipActivity;

/**
 * Title-bar back of the eraser and the PIP screen: the screen's own back. The other screens' back
 * (and back-like) listeners are subclasses taking their own activity.
 */
public class BackClickListener implements View.OnClickListener {
    public Activity activity;

    public BackClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    public BackClickListener(PipActivity activity) {
        this.activity = activity;
    }

    /**
     * Protected so that subclasses for other screens can pass any Activity, while the public
     * constructors accept only EraserActivity and PipActivity.
     */
    protected BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
