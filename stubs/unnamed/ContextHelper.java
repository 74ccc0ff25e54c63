// Stand-in for androidx ContextCompat.getDrawable: the platform call.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextHelper {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
