// Stand-in for the image-loading library's configurable request: cache options and a listener over
// a RequestBuilder.
package unnamed;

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
}
