// Stand-in for protobuf-lite's ExtensionSchema: reaches a message's extensions and finds registered ones.
package unnamed;

public class ExtensionSchema<X> {
    /** Extendable messages are those that can be made mutable for parsing. */
    public boolean hasExtensions(MessageLite message) {
        return message instanceof GeneratedMessageLite.MutableMessage;
    }

    public FieldSet<FieldDescriptorLite> getExtensions(Object message) {
        return ((GeneratedMessageLite) message).extensions;
    }

    public void makeImmutable(Object message) {
        getExtensions(message).makeImmutable();
    }

    public Object findExtensionByNumber(ExtensionRegistry registry, MessageLite containingType, int number) {
        return registry.extensionsByKey.get(new ExtensionRegistry.ExtensionKey(containingType, number));
    }
}
