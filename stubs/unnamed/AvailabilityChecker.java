// Stand-in for the services library's availability check: is the services package installed?
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AvailabilityChecker {
    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
