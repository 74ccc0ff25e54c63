// Stand-in for the realtime database SDK's database object for one URL; its repo reads the whole
// JSON document at that URL (file: or http: on this machine).
package unnamed;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RealtimeDatabase {
    public final String url;
    public Repo repo;

    public RealtimeDatabase(String url) {
        this.url = url;
    }

    public static RealtimeDatabase getInstance(DatabaseApp app, String url) {
        // Ignores the app and builds a new database each call; the SDK keeps one instance per app
        // and URL.
        return new RealtimeDatabase(url);
    }

    public void ensureInitialized() {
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
            try (InputStream in = url.openStream()) {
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
