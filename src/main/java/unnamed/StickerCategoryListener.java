/*
 * One handler serves the whole image strip. The path at the tapped position in imagePaths is used
 * in both cases, and the sticker panel's visibility at the moment of the tap decides what the
 * image becomes.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Image strip tap: with the sticker panel shown, adds the image as a sticker; otherwise (background panel, gallery) sets it as the background. */
public class StickerCategoryListener implements RecyclerHelper.OnItemClickListener {
    public CutCutActivity activity;

    public StickerCategoryListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        String path = activity.imagePaths.get(position);
        if (activity.stickerLayout.getVisibility() == View.VISIBLE) {
            activity.addSticker(Drawable.createFromPath(path));
        } else {
            // In every other state the file is decoded on the calling thread and the bitmap is set
            // on pickImageButton.
            activity.pickImageButton.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
