// Stand-in for androidx ContextCompat.checkSelfPermission: the platform call (PERMISSION_GRANTED or
// PERMISSION_DENIED).
package unnamed;

import android.content.Context;

public class PermissionCheckUtil {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
