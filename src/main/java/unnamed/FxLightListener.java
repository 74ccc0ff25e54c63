/*
 * Maps a tapped row position to the drawable at the same index of sampleImageIds and gives it to
 * the editor's addStickerFromDrawable.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** FX light list: the tapped light image is added to the sticker view. */
public class FxLightListener implements RecyclerHelper.OnItemClickListener {
    public PhotoeditorActivity activity;

    public FxLightListener(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Relies on rows matching sampleImageIds index for index, which holds when the list's
        // adapter is built from that array.
        activity.addStickerFromDrawable(ContextCompat.getDrawable(activity, activity.sampleImageIds[position]));
    }
}
