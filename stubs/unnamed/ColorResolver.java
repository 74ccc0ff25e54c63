// Stand-in for androidx ContextCompat.getColor: the platform call.
package unnamed;

import android.content.Context;

public class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
