package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the realtime database SDK's data snapshot: one node of the JSON tree, with its key,
 * its value and its children.
 */
public class FirebaseSnapshotItem {
    public final String key;
    public final Object value;

    public FirebaseSnapshotItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The child nodes: an object's members in order, or an array's elements keyed by index. */
    public List<FirebaseSnapshotItem> getChildren() {
        List<FirebaseSnapshotItem> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String k = keys.next();
                children.add(new FirebaseSnapshotItem(k, object.opt(k)));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.add(new FirebaseSnapshotItem(String.valueOf(i), array.opt(i)));
                }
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
