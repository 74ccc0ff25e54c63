/*
 * Opens StoreActivty with the poster activity's folderName sent as both the stickername and
 * stickerid extras, and starts it for a result with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garlafen.autocutouteditor.PosterActivity;
import com.garlafen.autocutouteditor.StoreActivty;

/** The poster screen's store button: opens the sticker store on the poster folder. */
public class StoreClickListener implements View.OnClickListener {
    public PosterActivity activity;

    public StoreClickListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StoreActivty.class);
        intent.putExtra("stickername", activity.folderName);
        intent.putExtra("stickerid", activity.folderName);
        activity.startActivityForResult(intent, 0);
    }
}
