/*
 * Looks up the drawable resource id at the tapped position in stickerIds, loads it through
 * ContextCompat.getDrawable and passes it to the activity's addStickerFromDrawable. The array must
 * follow the list's order.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Sticker list: the tapped sticker is added to the sticker view. */
public class StickerRecycleListener implements RecyclerHelper.OnItemClickListener {
    public PhotoeditorActivity activity;

    public StickerRecycleListener(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        activity.addStickerFromDrawable(ContextCompat.getDrawable(activity, activity.stickerIds[position]));
    }
}
