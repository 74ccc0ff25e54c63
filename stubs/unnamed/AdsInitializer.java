// Stand-in for the ad SDKs' start-up call. No ad SDK is present; it records that the app asked.
package unnamed;

import android.app.Activity;

public class AdsInitializer {
    private static final AdsInitializer instance = new AdsInitializer();

    public boolean initialized;

    public static AdsInitializer getInstance() {
        return instance;
    }

    public void initialize(Activity activity) {
        initialized = true;
    }
}
