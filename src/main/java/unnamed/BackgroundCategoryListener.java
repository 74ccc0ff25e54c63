/*
 * Handles a tap in the composer's background category list by passing the tapped category name to
 * StickerListListener.listFolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Background category tap: lists the files of /sdcard/<category> in the image strip. */
public class BackgroundCategoryListener implements RecyclerHelper.OnItemClickListener {
    public CutCutActivity activity;

    public BackgroundCategoryListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // position indexes backgroundCategories directly. This matches because
        // BackgroundTabListener builds the list's adapter from that same array, in the same order.
        StickerListListener.listFolder(activity, activity.backgroundCategories[position]);
    }
}
