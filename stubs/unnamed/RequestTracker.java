// Stand-in for the image-loading library's request tracker: it holds the requests that are running.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RequestTracker {
    public final List<Handle> running = new ArrayList<>();

    /** One request of the tracker: what it loads; begin() and finish() bracket its run. */
    public static class Handle {
        public final RequestTracker tracker;
        public final Object model;

        public Handle(RequestTracker tracker, Object model) {
            this.tracker = tracker;
            this.model = model;
        }

        public void begin() {
            tracker.running.add(this);
        }

        public void finish() {
            tracker.running.remove(this);
        }
    }
}
