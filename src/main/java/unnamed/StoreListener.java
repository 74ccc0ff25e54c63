/*
 * Reads the category name at selectedPosition, which StickerListListener sets on each category
 * tap, and stores it in folderPath. It then sends that name as both the stickername and stickerid
 * extras when starting the store for a result with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;
import com.garlafen.autocutouteditor.StoreActivty;

/** Store button: opens the sticker store for the chosen sticker category, whose folder is listed again on return. */
public class StoreListener implements View.OnClickListener {
    public CutCutActivity activity;

    public StoreListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.folderPath = activity.categoryNames.get(activity.selectedPosition);
        Intent intent = new Intent(activity, StoreActivty.class);
        intent.putExtra("stickername", activity.folderPath);
        intent.putExtra("stickerid", activity.folderPath);
        activity.startActivityForResult(intent, 0);
    }
}
