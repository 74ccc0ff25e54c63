/*
 * Does nothing for stickers already marked downloaded. Otherwise it stores the tapped position in
 * the activity's selectedPosition and then starts a new DownloadTask with that sticker's imageUrl.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garlafen.autocutouteditor.StoreActivty;

/** Store grid tap: downloads the sticker into the category folder unless it is already there. */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public StoreActivty activity;

    public StickerItemClickListener(StoreActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.stickers.get(position).downloaded) {
            activity.selectedPosition = position;
            activity.new DownloadTask().execute(activity.stickers.get(position).imageUrl);
        }
    }
}
