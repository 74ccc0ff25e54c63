// Stand-in for the realtime database SDK's app object: holds the database URL setting, read afresh
// each time the app is asked for from the system property "database.url" (default
// http://127.0.0.1:8089/stickers.json, this machine).
package unnamed;

public class DatabaseApp {
    public final Options options = new Options();

    public static DatabaseApp getInstance() {
        // New app each call; the SDK returns one shared default app.
        DatabaseApp app = new DatabaseApp();
        app.options.databaseUrl = System.getProperty("database.url", "http://127.0.0.1:8089/stickers.json");
        return app;
    }

    public void ensureValid() {
        if (options.databaseUrl.trim().isEmpty()) {
            throw new DatabaseAccessException("No database URL set (system property database.url)");
        }
    }

    public static class Options {
        public String databaseUrl;
    }
}
