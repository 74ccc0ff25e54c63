package unnamed;

/** Stand-in for protobuf-lite's MessageLite: a message that knows its default instance. */
public interface MessageLite {
    MessageLite getDefaultInstance();
}
