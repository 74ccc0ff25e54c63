/*
 * Maps the tapped strip position to a file path in the activity's filesPathList, decodes that file
 * into a bitmap on the calling thread and sets it on posterImage. The list's order must therefore
 * match the strip's items.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.PosterActivity;

/** A tap on the poster strip shows that poster file over the photo. */
public class RecyclerItemListener implements RecyclerHelper.OnItemClickListener {
    public PosterActivity activity;

    public RecyclerItemListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        activity.posterImage.setImageBitmap(BitmapFactory.decodeFile(activity.filesPathList.get(position)));
    }
}
