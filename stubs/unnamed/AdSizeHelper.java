// Stand-in for the ad SDK's adaptive banner size: the given width in dp and a banner height of
// 15% of it, kept within 50..90 dp and within 15% of the screen height.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSizeHelper {
    public final int width;
    public final int height;

    public AdSizeHelper(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSizeHelper getAdaptiveSize(Context context, int widthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenCap = Math.round(metrics.heightPixels / metrics.density * 0.15f);
        int height = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new AdSizeHelper(widthDp, Math.min(height, Math.max(50, screenCap)));
    }
}
