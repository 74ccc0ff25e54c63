// Stand-in for the realtime database SDK's app object: holds the database URL setting. The URL is
// the system property "database.url", default http://127.0.0.1:8089/stickers.json (this machine).
package unnamed;

public class DatabaseApp {
    public static final String URL_PROPERTY = "database.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8089/stickers.json";

    private static DatabaseApp instance;

    public final Options options = new Options();

    /** The one app; its URL is read from the setting on every call, so a changed setting counts. */
    public static synchronized DatabaseApp getInstance() {
        if (instance == null) {
            instance = new DatabaseApp();
        }
        instance.options.databaseUrl = System.getProperty(URL_PROPERTY, DEFAULT_URL);
        return instance;
    }

    public void ensureValid() {
        if (options.databaseUrl == null || options.databaseUrl.trim().isEmpty()) {
            throw new DatabaseAccessException("No database URL set (system property " + URL_PROPERTY + ")");
        }
    }

    public static class Options {
        public String databaseUrl;
    }
}
