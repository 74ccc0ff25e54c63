package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite: the base of messages, holding unknown fields and extensions. */
public abstract class GeneratedMessageLite implements MessageLite {
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.defaultInstance;
    public final FieldSet<FieldDescriptorLite> extensions = new FieldSet<>();
    public boolean immutable;

    /** Marks the message itself; its field sets are frozen by the schemas' makeImmutable. */
    public void makeImmutable() {
        immutable = true;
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
