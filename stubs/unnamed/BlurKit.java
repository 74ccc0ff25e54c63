// Stand-in for the blur library's entry point: BlurKit.with(context) collects the blur options,
// load(bitmap) turns them into a request for that bitmap.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurKit {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Blur settings: radius in pixels of the sampled bitmap, down-sampling factor, output size. */
    public static class Options {
        public int radius;
        public int sampling = 1;
        public int width;
        public int height;
    }

    public static class Builder {
        public final Context context;
        public final Options options = new Options();

        public Builder(Context context) {
            this.context = context;
        }

        /** The request shares these options, so later changes to request.options still count. */
        public Request load(Bitmap bitmap) {
            return new Request(context, bitmap, options);
        }
    }

    public static class Request {
        public final Context context;
        public final Bitmap bitmap;
        public final Options options;
        /** Run on AsyncBlur.executor instead of the caller's thread; off unless set. */
        public boolean async;

        public Request(Context context, Bitmap bitmap, Options options) {
            this.context = context;
            this.bitmap = bitmap;
            this.options = options;
        }
    }
}
