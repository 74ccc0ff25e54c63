/*
 * Each click creates and executes a fresh SaveImageTask instance bound to the poster activity.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PosterActivity;

/** The poster screen's save button: saves the poster. */
public class PosterSaveListener implements View.OnClickListener {
    public PosterActivity activity;

    public PosterSaveListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new SaveImageTask().execute();
    }
}
