package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the sticker view library's delete icon event: lifting the finger from the icon
 * deletes the selected sticker.
 */
public class CloseIconEvent implements StickerIconEvent {

    public CloseIconEvent() {
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // The sticker is deleted when the finger lifts, not when it presses.
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Moving on the close icon changes nothing.
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
