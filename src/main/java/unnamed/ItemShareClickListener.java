/*
 * Builds the image send intent with ShareButtonListener.imageIntent, using the path stored at
 * position in the activity's paths list, and wraps it in a system chooser titled Share Image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garlafen.autocutouteditor.CreationActivity;

/** Sends the creation at position to an app the user picks in a chooser. */
public class ItemShareClickListener implements View.OnClickListener {
    public CreationActivity activity;
    public int position;

    public ItemShareClickListener(CreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(Intent.createChooser(ShareButtonListener.imageIntent(activity.paths.get(position)), "Share Image"));
    }
}
