// Stand-in for androidx ActivityCompat.requestPermissions: the platform call.
package unnamed;

import android.app.Activity;

public class PermissionRequestUtil {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
