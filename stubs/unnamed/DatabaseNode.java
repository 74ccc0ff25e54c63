// Stand-in for the realtime database SDK's reference to one path: addListener reads the JSON tree
// in the background, walks to the path and tells the listener on the main thread (onDataChange
// with that node, whose value is null when the path does not exist; onCancelled when the data
// cannot be read or parsed).
package unnamed;

import android.os.AsyncTask;

import org.json.JSONObject;

public class DatabaseNode {
    public final RealtimeDatabase.Repo repo;
    public final DatabasePath path;

    public DatabaseNode(RealtimeDatabase.Repo repo, DatabasePath path) {
        this.repo = repo;
        this.path = path;
    }

    public DatabaseValueListener addListener(DatabaseValueListener listener) {
        new ReadTask(this, listener).execute();
        return listener;
    }

    /** The node at the path in a parsed tree, or null when a key on the way is missing. */
    public Object walk(Object tree) {
        Object node = tree;
        for (String key : path.keys) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node == JSONObject.NULL ? null : node;
    }

    /** Reads off the main thread; the result (node or error) reaches the listener on the main thread. */
    static class ReadTask extends AsyncTask<Void, Void, Object> {
        final DatabaseNode node;
        final DatabaseValueListener listener;

        ReadTask(DatabaseNode node, DatabaseValueListener listener) {
            this.node = node;
            this.listener = listener;
        }

        @Override
        protected Object doInBackground(Void... ignored) {
            try {
                return new FirebaseSnapshotItem(node.path.getKey(), node.walk(node.repo.readTree()));
            } catch (Exception e) {
                return new DatabaseAccessException("Cannot read " + node.repo.url + ": " + e);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (result instanceof DatabaseAccessException) {
                listener.onCancelled((DatabaseAccessException) result);
            } else {
                listener.onDataChange((FirebaseSnapshotItem) result);
            }
        }
    }
}
