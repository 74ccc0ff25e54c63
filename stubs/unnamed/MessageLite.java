// Stand-in for protobuf-lite's MessageLite: a message that knows its default instance.
package unnamed;

public interface MessageLite {
    MessageLite getDefaultInstance();
}
