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

    public PhotoeditorActivity a;
    public ToolAdapter toolAdapter;

    public IconRecycleListener(PhotoeditorActivity a, ToolAdapter toolAdapter) {
        this.a = a;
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
                PhotoeditorActivity.previousMirrorBitmap = a.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                a.startActivityForResult(new Intent(a, MirrorActivity.class), 10);
                break;
            case 3:
                a.startActivityForResult(new Intent(a, TextActivity.class), 22);
                break;
            case 4:
                a.stickerRecycler.setAdapter(new FrameAdapter(a, a.stickerIds));
                showPanel(R.id.sticker_recycle);
                break;
            case 5:
                a.fxLightRecycler.setAdapter(new FrameAdapter(a, a.sampleImageIds));
                showPanel(R.id.fx_light_view);
                break;
            case 6:
                File source = new File(a.getCacheDir(), "crop_source.png");
                try (FileOutputStream out = new FileOutputStream(source)) {
                    a.currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Crop.of(Uri.fromFile(source), Uri.fromFile(new File(a.getCacheDir(), "cropped.jpg"))).start(a);
                break;
            case 7:
                PhotoeditorActivity.previousAdjustBitmap = a.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                a.startActivityForResult(new Intent(a, AdjustmenActivity.class), 12);
                break;
            case 8:
                a.stickerAndViewRecycler.setAdapter(new FrameAdapter(a, a.frameIds));
                showPanel(R.id.sticker_and_view);
                break;
        }
    }

    public void showPanel(int panelId) {
        for (int id : PANELS) {
            a.findViewById(id).setVisibility(id == panelId ? View.VISIBLE : View.GONE);
        }
    }
}
