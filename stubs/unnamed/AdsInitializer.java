// Stand-in for the ad SDKs' start-up call. No ad SDK is present, so there is nothing to start.
package unnamed;

import android.app.Activity;

public class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();

    public static AdsInitializer getInstance() {
        return instance;
    }

    public void initialize(Activity activity) {
    }
}
