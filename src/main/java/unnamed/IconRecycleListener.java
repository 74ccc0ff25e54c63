/*
 * Dispatches taps on the editor's tool strip by position. Panel tools set an adapter where needed
 * and call showPanel. Screen tools copy or export currentBitmap and start another screen, with
 * request codes 10, 22 and 12 separating the mirror, text and adjust results, while crop goes
 * through the Crop library with cache-dir files. Positions outside 0 to 8 do nothing.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;
import com.garlafen.autocutouteditor.MirrorActivity;
import com.garlafen.autocutouteditor.PhotoeditorActivity;
import com.garlafen.autocutouteditor.TextActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo editor's tool strip, by position in toolNames: Filter, Blur, Mirror, Text, Sticker,
 * FX light, Crop, Adjust, Frame. Panel tools show their panel and hide the others; the rest start
 * their screen for a result.
 */
public class IconRecycleListener implements RecyclerHelper.OnItemClickListener {
    /** The panels below the picture; one is shown at a time. */
    public static final int[] PANELS = {R.id.filter_layout, R.id.blur_layout, R.id.sticker_recycle,
            R.id.fx_light_view, R.id.sticker_and_view};

    public PhotoeditorActivity activity;
    public ToolAdapter toolAdapter;

    public IconRecycleListener(PhotoeditorActivity activity, ToolAdapter toolAdapter) {
        this.activity = activity;
        this.toolAdapter = toolAdapter;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        switch (position) {
            case 0:
                showPanel(R.id.filter_layout);
                break;
            case 1:
                showPanel(R.id.blur_layout);
                break;
            case 2:
                // A copy: onActivityResult recycles it while currentBitmap may still be shown.
                PhotoeditorActivity.previousMirrorBitmap = activity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                activity.startActivityForResult(new Intent(activity, MirrorActivity.class), 10);
                break;
            case 3:
                activity.startActivityForResult(new Intent(activity, TextActivity.class), 22);
                break;
            case 4:
                // A fresh FrameAdapter is set on each tap, so the strip always shows the current
                // stickerIds array.
                activity.stickerRecycler.setAdapter(new FrameAdapter(activity, activity.stickerIds));
                showPanel(R.id.sticker_recycle);
                break;
            case 5:
                activity.fxLightRecycler.setAdapter(new FrameAdapter(activity, activity.sampleImageIds));
                showPanel(R.id.fx_light_view);
                break;
            case 6:
                // Both files use fixed names, so every crop overwrites the previous source and
                // result.
                File source = new File(activity.getCacheDir(), "crop_source.png");
                try (FileOutputStream out = new FileOutputStream(source)) {
                    // PNG is lossless and ignores the quality value; 100 is only a placeholder
                    // argument here.
                    activity.currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Crop.start launches the crop screen so that its result comes back to this
                // activity.
                Crop.of(Uri.fromFile(source), Uri.fromFile(new File(activity.getCacheDir(), "cropped.jpg"))).start(activity);
                break;
            case 7:
                // Copied to a mutable ARGB_8888 bitmap so the adjust screen works on its own
                // pixels, not on currentBitmap.
                PhotoeditorActivity.previousAdjustBitmap = activity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                activity.startActivityForResult(new Intent(activity, AdjustmenActivity.class), 12);
                break;
            case 8:
                activity.stickerAndViewRecycler.setAdapter(new FrameAdapter(activity, activity.frameIds));
                showPanel(R.id.sticker_and_view);
                break;
        }
    }

    /**
     * Shows exactly one of PANELS and hides the other four. An id not in PANELS hides all five,
     * and every id must exist in the layout, or findViewById returns null and this throws.
     */
    public void showPanel(int panelId) {
        for (int id : PANELS) {
            activity.findViewById(id).setVisibility(id == panelId ? View.VISIBLE : View.GONE);
        }
    }
}
