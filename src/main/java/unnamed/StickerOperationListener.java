/*
 * Logs each sticker event under a tag equal to the owning activity's simple class name. The two
 * constructors only fix which screen types may own the listener, and both store into one Activity
 * field. No handler changes any state.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.garlafen.autocutouteditor.CutCutActivity;
import com.garlafen.autocutouteditor.PhotoeditorActivity;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Hears what happens to the stickers on the composer's and the photo editor's sticker view and logs
 * it under the screen's name.
 */
public class StickerOperationListener implements StickerView.OnStickerOperationListener {
    public Activity activity;

    public StickerOperationListener(CutCutActivity activity) {
        this.activity = activity;
    }

    public StickerOperationListener(PhotoeditorActivity activity) {
        this.activity = activity;
    }

    /**
     * The tag is computed on every call from the runtime class, so a subclass of the activity logs
     * under its own simple name.
     */
    private String tag() {
        return activity.getClass().getSimpleName();
    }

    @Override
    public void onStickerAdded(TextSticker sticker) {
        Log.d(tag(), "sticker added");
    }

    @Override
    public void onStickerClicked(TextSticker sticker) {
        Log.d(tag(), "sticker clicked");
    }

    @Override
    public void onStickerDeleted(TextSticker sticker) {
        Log.d(tag(), "sticker deleted");
    }

    @Override
    public void onStickerDragFinished(TextSticker sticker) {
        Log.d(tag(), "sticker drag finished");
    }

    @Override
    public void onStickerFlipped(TextSticker sticker) {
        Log.d(tag(), "sticker flipped");
    }
}
