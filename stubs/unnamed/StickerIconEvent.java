// Stand-in for the sticker view library's icon event: what a corner icon does while a finger moves
// on it and when the finger lifts from it.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Unlike the sticker view library's interface, this one has no onActionDown, and its onActionMove
 * has a default body rather than being abstract.
 */
public interface StickerIconEvent {
    /** Most icons act only when the finger lifts. */
    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    void onActionUp(StickerView stickerView, MotionEvent event);
}
