/*
 * Hides the sticker, background and filter panels. It then refills the shared imagePaths list from
 * queryImagePaths and sets a fresh ImagePathAdapter over it on stickerCategoryView.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Gallery tab: lists the device's images in the image strip (a tap sets the background) and hides the panels. */
public class GalleryListener implements View.OnClickListener {
    public CutCutActivity activity;

    public GalleryListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerLayout.setVisibility(View.GONE);
        activity.backgroundLayout.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
        // Cleared first so repeated taps replace the paths instead of appending duplicates.
        activity.imagePaths.clear();
        activity.imagePaths.addAll(activity.queryImagePaths(activity));
        activity.stickerCategoryView.setAdapter(new ImagePathAdapter(activity, activity.imagePaths));
    }
}
