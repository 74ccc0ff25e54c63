// Stand-in for the realtime database SDK's data snapshot: one node of the JSON tree, its value and
// its children.
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FirebaseSnapshotItem {
    public final Object value;

    public FirebaseSnapshotItem(Object value) {
        this.value = value;
    }

    /** The child nodes: an object's members in order, or an array's elements. */
    public List<FirebaseSnapshotItem> getChildren() {
        List<FirebaseSnapshotItem> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // Children follow the JSONObject's key order; the SDK's snapshot hands them out sorted
            // by key.
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                children.add(new FirebaseSnapshotItem(object.opt(keys.next())));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                children.add(new FirebaseSnapshotItem(array.opt(i)));
            }
        }
        return children;
    }

    /** A child's value as text, or null when this node has no such child. */
    public String getString(String childKey) {
        if (value instanceof JSONObject && ((JSONObject) value).has(childKey)) {
            return String.valueOf(((JSONObject) value).opt(childKey));
        }
        return null;
    }
}
