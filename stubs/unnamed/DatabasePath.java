// Stand-in for the realtime database SDK's path: the keys from the root, split at '/'.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DatabasePath {
    public final List<String> keys = new ArrayList<>();

    public DatabasePath(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }
}
