// Stand-in for the image-loading library's request tracker: only the type of its per-request
// handle is used (the app reads a request's handle and hands it to its ImageTarget).
package unnamed;

public class RequestTracker {
    public static class Handle {
    }
}
