// Stand-in for the blur library's worker: blurs off the main thread, then hands the result to the
// callback on the main looper.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

public class BlurTask implements Runnable {
    public final AsyncBlur job;

    public BlurTask(AsyncBlur job) {
        this.job = job;
    }

    @Override
    public void run() {
        Bitmap blurred = BlurUtil.blur(job.context, job.bitmap, job.options);
        BitmapDrawable drawable = new BitmapDrawable(job.context.getResources(), blurred);
        new Handler(Looper.getMainLooper()).post(() -> job.callback.done(drawable));
    }
}
