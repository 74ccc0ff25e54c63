// Stand-in for the image-loading library's request listener: told when a request fails or its
// bitmap is ready. Returning true means the listener handled it and the default display is skipped.
package unnamed;

import android.graphics.Bitmap;

public interface ImageRequestListener {
    boolean onLoadFailed(Exception e);

    boolean onResourceReady(Bitmap resource);
}
