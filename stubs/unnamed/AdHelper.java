// Stand-in for the ad SDK wrapper (native ads and banners). This build shows no ads: it answers
// that it cannot show any and hides the containers the screens reserve for them.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;

public class AdHelper {

    public AdHelper(Activity activity) {
    }

    public boolean canShowAds() {
        return false;
    }

    public void loadNativeAd(FrameLayout adContainer, int adLayout, NativeAdLayout nativeAdContainer, int nativeLayout) {
        adContainer.setVisibility(View.GONE);
        nativeAdContainer.setVisibility(View.GONE);
    }

    public void loadBanner(LinearLayout bannerContainer, FrameLayout adContainer, AdSizeHelper size) {
        bannerContainer.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
    }
}
