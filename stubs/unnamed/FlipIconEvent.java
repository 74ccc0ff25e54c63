// Stand-in for the sticker view library's horizontal flip icon event: lifting the finger from the
// icon mirrors the selected sticker left to right.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class FlipIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flip();
    }
}
