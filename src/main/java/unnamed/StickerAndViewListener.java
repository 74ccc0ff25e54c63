/*
 * Uses the tapped position as an index into the activity's frameIds resource array and sets that
 * drawable on frameImage, so the array order must follow the list's items.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Frame list: the tapped frame is set over the picture. */
public class StickerAndViewListener implements RecyclerHelper.OnItemClickListener {
    public PhotoeditorActivity activity;

    public StickerAndViewListener(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        activity.frameImage.setImageResource(activity.frameIds[position]);
    }
}
