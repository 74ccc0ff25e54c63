// Stand-in for the image-loading library's configurable request over a RequestBuilder: it records
// the cache options and the listener set on it. No cache is kept by this stand-in.
package unnamed;

public class ImageTarget<T> {
    public CacheStrategy diskCacheStrategy;
    public boolean skipMemoryCache;
    public ImageRequestListener listener;

    public ImageTarget(RequestBuilder builder, ImageLoader.RequestManager manager, Class<T> resultType,
                       RequestTracker.Handle handle) {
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
