package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the sticker view library's zoom icon event: dragging the icon zooms and rotates the
 * selected sticker about its centre; lifting the finger reports the zoom as finished.
 */
public class ScaleIconEvent implements StickerIconEvent {

    public ScaleIconEvent() {
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // The view records the sticker's matrix and the finger's distance and angle at the press.
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotate(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.onStickerOperationListener != null) {
            stickerView.onStickerOperationListener.onStickerZoomFinished(stickerView.currentSticker);
        }
    }
}
