// Stand-in for the ad hook run after each cut (start: no ads here, so it shows nothing and starts
// no activity) and the network check (isOnline: the device's real connection state).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CutSession {
    public static void start(Activity activity) {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
