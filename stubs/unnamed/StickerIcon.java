// Stand-in for the sticker view library's corner icon: a drawable shown at one corner of the
// selected sticker (gravity: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom), whose event
// runs when a finger touches it.
package unnamed;

import android.graphics.drawable.Drawable;

public class StickerIcon {
    public Drawable drawable;
    public int gravity;
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }
}
