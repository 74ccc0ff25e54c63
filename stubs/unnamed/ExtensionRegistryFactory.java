// Stand-in for protobuf's ExtensionRegistryFactory: makes the full (mutable) registry.
package unnamed;

public final class ExtensionRegistryFactory {
    public static <T> T load(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
