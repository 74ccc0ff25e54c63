// Stand-in for the flag library's source config: the namespace the flags are read from.
package unnamed;

public record ProviderConfig(String namespace) {
    public static ProviderConfig of(String namespace) {
        return new ProviderConfig(namespace);
    }
}
