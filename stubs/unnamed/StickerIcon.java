package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker view library's corner icon: a drawable shown at one corner of the selected
 * sticker (gravity: StickerView.LEFT_TOP 0, RIGHT_TOP 1, LEFT_BOTTOM 2, RIGHT_BOTTOM 3), whose event
 * runs when a finger touches it.
 */
public class StickerIcon {
    public Drawable drawable;
    public int gravity;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }
}
