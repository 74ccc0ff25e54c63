package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the sticker view library's horizontal flip icon event: lifting the finger from the
 * icon mirrors the selected sticker left to right.
 */
public class FlipIconEvent implements StickerIconEvent {

    public FlipIconEvent() {
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // The sticker flips when the finger lifts, not when it presses.
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Moving on the flip icon changes nothing.
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flip();
    }
}
