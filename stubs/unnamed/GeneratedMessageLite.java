// Stand-in for protobuf-lite's GeneratedMessageLite: the base of messages, holding unknown fields and
// extensions.
package unnamed;

public abstract class GeneratedMessageLite implements MessageLite {
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.defaultInstance;
    public final FieldSet<FieldDescriptorLite> extensions = new FieldSet<>();

    /**
     * What a MutableMessage does when a schema starts parsing into it. Nothing needs marking here:
     * parsing adds only to the unknown-field set, which the schema makes fresh first, and the field
     * sets are frozen by the schemas' makeImmutable.
     */
    public void makeImmutable() {
    }

    /** A default instance that builds new messages of its type. */
    public interface MessageBuilder {
        Object newInstance();
    }

    /** A message that can be marked before parsing. */
    public interface MutableMessage {
        void makeImmutable();
    }

    /** An extension of a containing message type, as registered in an ExtensionRegistry. */
    public static class GeneratedExtension<A, B> {
    }
}
