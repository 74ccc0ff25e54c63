// Stand-in for the blur library's background job: the inputs of one blur run on `executor`.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncBlur {
    public static Executor executor = Executors.newCachedThreadPool();

    public final Context context;
    public final Bitmap bitmap;
    public final BlurKit.Options options;
    public final BlurCallback callback;

    public AsyncBlur(Context context, Bitmap bitmap, BlurKit.Options options, BlurCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.options = options;
        this.callback = callback;
    }
}
