// Stand-in for protobuf-lite's ArrayDecoders.Registers: what a decoder hands back, plus the registry in use.
package unnamed;

public final class ExtensionRegistryLite {
    public int varint;
    public Object object;
    public final ExtensionRegistry extensionRegistry;

    public ExtensionRegistryLite(ExtensionRegistry extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
