// Stand-in for the flag library's value source. Here a flag's value is the system property
// "namespace/flag name", read afresh on each call (no server-side config exists here).
package unnamed;

public final class ProviderWrapper {
    public final ProviderConfig config;

    public ProviderWrapper(ProviderConfig config) {
        this.config = config;
    }

    public String read(String name) {
        return System.getProperty(config.namespace() + "/" + name);
    }
}
