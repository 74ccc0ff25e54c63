// Stand-in for the image-loading library's entry point: ImageLoader.instance.with(context) gives a
// manager whose load(..) builds a request for a Uri or a file path.
package unnamed;

import android.content.Context;
import android.net.Uri;

public class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    public RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /** Builds requests that decode into Bitmaps with the given context's ContentResolver. */
    public static class RequestManager {
        public final Context context;

        public RequestManager(Context context) {
            this.context = context;
        }

        public RequestBuilder load(Uri uri) {
            return new RequestBuilder(this, uri);
        }

        public RequestBuilder load(String path) {
            return new RequestBuilder(this, path);
        }
    }
}
