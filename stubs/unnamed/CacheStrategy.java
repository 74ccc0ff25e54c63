// Stand-in for the image-loading library's disk cache strategy. This stand-in keeps no cache, so
// every request reads its source afresh; NONE is the one strategy the app asks for.
package unnamed;

public enum CacheStrategy {
    NONE
}
