// Stand-in for the realtime database SDK's database object: one per URL; its repo reads the whole
// JSON document at that URL (file: or http: on this machine).
package unnamed;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RealtimeDatabase {
    private static final Map<String, RealtimeDatabase> instances = new HashMap<>();

    public final DatabaseApp app;
    public final String url;
    public Repo repo;

    public RealtimeDatabase(DatabaseApp app, String url) {
        this.app = app;
        this.url = url;
    }

    public static synchronized RealtimeDatabase getInstance(DatabaseApp app, String url) {
        if (url == null) {
            throw new DatabaseAccessException("No database URL given");
        }
        RealtimeDatabase db = instances.get(url);
        if (db == null) {
            db = new RealtimeDatabase(app, url);
            instances.put(url, db);
        }
        return db;
    }

    public synchronized void ensureInitialized() {
        if (repo == null) {
            repo = new Repo(url);
        }
    }

    /** The connection to the data: reads and parses the JSON document at the URL. */
    public static class Repo {
        public final URL url;

        public Repo(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new DatabaseAccessException("Bad database URL: " + url);
            }
        }

        public Object readTree() throws IOException, JSONException {
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, n);
                }
                return new JSONTokener(new String(text.toByteArray(), StandardCharsets.UTF_8)).nextValue();
            }
        }
    }
}
