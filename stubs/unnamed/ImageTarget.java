// Stand-in for the image-loading library's configurable request: cache options and a listener over
// a RequestBuilder; into(ImageView) runs it and tells the listener.
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

public class ImageTarget<T> {
    public final RequestBuilder builder;
    public final ImageLoader.RequestManager manager;
    public final Class<T> resultType;
    public final RequestTracker.Handle handle;
    /** No cache is kept by this stand-in: both settings are recorded, every run reads afresh. */
    public CacheStrategy diskCacheStrategy;
    public boolean skipMemoryCache;
    public ImageRequestListener listener;

    public ImageTarget(RequestBuilder builder, ImageLoader.RequestManager manager, Class<T> resultType,
                       RequestTracker.Handle handle) {
        this.builder = builder;
        this.manager = manager;
        this.resultType = resultType;
        this.handle = handle;
    }

    public ImageTarget<T> diskCacheStrategy(CacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public ImageTarget<T> skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public ImageTarget<T> listener(ImageRequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** Decodes the request; the view gets the bitmap unless the listener says it handled the event. */
    public void into(ImageView view) {
        handle.begin();
        try {
            Bitmap bitmap;
            try {
                bitmap = builder.decode(view);
            } catch (IOException e) {
                if (listener == null || !listener.onLoadFailed(e)) {
                    Log.e("ImageLoader", "cannot load " + builder.model, e);
                }
                return;
            }
            if (listener == null || !listener.onResourceReady(bitmap)) {
                view.setImageBitmap(bitmap);
            }
        } finally {
            handle.finish();
        }
    }
}
