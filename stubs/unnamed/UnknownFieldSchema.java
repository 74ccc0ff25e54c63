// Stand-in for protobuf-lite's UnknownFieldSchema: reaches the unknown-field set a message holds.
package unnamed;

public class UnknownFieldSchema<A, B> {
    public UnknownFieldSetLite getFromMessage(Object message) {
        return ((GeneratedMessageLite) message).unknownFields;
    }

    public void makeImmutable(Object message) {
        getFromMessage(message).makeImmutable();
    }
}
