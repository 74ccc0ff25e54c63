/*
 * Rebuilds the image strip from one folder through the static listFolder. That method clears
 * imagePaths, fills it with absolute paths and sets a new ImagePathAdapter on stickerCategoryView.
 * onItemClicked first stores the position in selectedPosition, the index StoreListener later reads
 * to pick the category.
 */
package unnamed;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.CutCutActivity;

import java.io.File;

/** Sticker category tap: remembers the category (for the store) and lists the files of /sdcard/<category> in the image strip. */
public class StickerListListener implements RecyclerHelper.OnItemClickListener {
    public CutCutActivity activity;

    public StickerListListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        activity.selectedPosition = position;
        listFolder(activity, activity.categoryNames.get(position));
    }

    /** Lists the files of the folder named after the category under external storage in the image strip. */
    public static void listFolder(CutCutActivity activity, String category) {
        // The raw listFiles array goes through CutCutActivity.setImageFiles, and its result is
        // what gets listed.
        File[] files = CutCutActivity.setImageFiles(activity,
                new File(Environment.getExternalStorageDirectory(), category).listFiles());
        activity.imagePaths.clear();
        // A missing folder lists as empty.
        if (files != null) {
            for (File file : files) {
                activity.imagePaths.add(file.getAbsolutePath());
            }
        }
        activity.stickerCategoryView.setAdapter(new ImagePathAdapter(activity, activity.imagePaths));
    }
}
