// Stand-in for the image-loading library's entry point: ImageLoader.instance.with(context) gives a
// manager whose load(..) builds a request for a Uri or a file path.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    /** Requests of every manager are tracked here. */
    public final RequestTracker tracker = new RequestTracker();

    public RequestManager with(Context context) {
        return new RequestManager(context, tracker);
    }

    /** Builds requests that decode into Bitmaps with the given context's ContentResolver. */
    public static class RequestManager {
        public final Context context;
        public final RequestTracker tracker;

        public RequestManager(Context context, RequestTracker tracker) {
            this.context = context;
            this.tracker = tracker;
        }

        public RequestBuilder load(Uri uri) {
            return new RequestBuilder(this, uri, Bitmap.class);
        }

        public RequestBuilder load(String path) {
            return new RequestBuilder(this, path, Bitmap.class);
        }
    }
}
