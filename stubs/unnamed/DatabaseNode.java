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

    public void addListener(DatabaseValueListener listener) {
        // Reads once and calls back once; the SDK's value listener stays attached and hears every
        // later change until removed.
        new ReadTask(listener).execute();
    }

    /** Reads off the main thread; the result (node or error) reaches the listener on the main thread. */
    class ReadTask extends AsyncTask<Void, Void, FirebaseSnapshotItem> {
        final DatabaseValueListener listener;
        DatabaseAccessException error;

        ReadTask(DatabaseValueListener listener) {
            this.listener = listener;
        }

        @Override
        protected FirebaseSnapshotItem doInBackground(Void... ignored) {
            try {
                Object node = repo.readTree();
                for (String key : path.keys) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                return new FirebaseSnapshotItem(node);
            } catch (Exception e) {
                error = new DatabaseAccessException("Cannot read " + repo.url + ": " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(FirebaseSnapshotItem snapshot) {
            if (error != null) {
                listener.onCancelled(error);
            } else {
                listener.onDataChange(snapshot);
            }
        }
    }
}
