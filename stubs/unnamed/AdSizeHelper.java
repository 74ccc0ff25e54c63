// Stand-in for the ad SDK's adaptive banner size. No banner is shown here (AdHelper hides the
// banner containers), so the size that the screens hand to AdHelper carries nothing.
package unnamed;

import android.content.Context;

public class AdSizeHelper {
    public static AdSizeHelper getAdaptiveSize(Context context, int widthDp) {
        return new AdSizeHelper();
    }
}
