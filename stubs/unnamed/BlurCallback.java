// Stand-in for the blur library's completion callback: shows the blurred drawable in the target view.
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BlurCallback {
    public final ImageView target;

    public BlurCallback(BlurKit.Request request, ImageView target) {
        this.target = target;
    }

    public void done(Drawable drawable) {
        target.setImageDrawable(drawable);
    }
}
