// Stand-in for protobuf-lite's GeneratedMessageLite: the base of messages, holding unknown fields and
// extensions.
package unnamed;

public abstract class GeneratedMessageLite implements MessageLite {
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.defaultInstance;
    public FieldSet<FieldDescriptorLite> extensions = new FieldSet<>();

    /** Before a schema parses into the message: a frozen extension set is replaced by a mutable copy. */
    public void ensureExtensionsAreMutable() {
        if (extensions.isImmutable()) {
            FieldSet<FieldDescriptorLite> copy = new FieldSet<>();
            copy.mergeFrom(extensions);
            extensions = copy;
        }
    }

    /** A default instance that builds new messages of its type. */
    public interface MessageBuilder {
        Object newInstance();
    }

    /** A message whose extensions can be made mutable before parsing. */
    public interface MutableMessage {
        void ensureExtensionsAreMutable();
    }

    /** An extension of a containing message type, as registered in an ExtensionRegistry. */
    public static class GeneratedExtension<A, B> {
    }
}
