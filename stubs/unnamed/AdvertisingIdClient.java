// Stand-in for the ads-identifier library's AdvertisingIdClient. The real one binds the services app; here the id
// and the limit flag are read from the secure settings "advertising_id" and "limit_ad_tracking".
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class AdvertisingIdClient {
    public record Info(String id, boolean limitAdTracking) {
    }

    public static Info getAdvertisingIdInfo(Context context) throws Settings.SettingNotFoundException {
        String id = Settings.Secure.getString(context.getContentResolver(), "advertising_id");
        if (id == null) {
            throw new Settings.SettingNotFoundException("advertising_id");
        }
        return new Info(id, Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0) != 0);
    }
}
