// Stand-in for the image-loading library's request tracker: only its per-request handle is used.
package unnamed;

public class RequestTracker {
    /** One request: what it loads. */
    public static class Handle {
        public final Object model;

        public Handle(Object model) {
            this.model = model;
        }
    }
}
