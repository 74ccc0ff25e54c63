// Stand-in for protobuf-lite's Schema: the operations a message schema offers on messages of type T.
package unnamed;

public interface Schema<T> {
    T newInstance();
    void mergeFrom(T message, T other);
    int getSerializedSize(T message);
    int hashCodeOf(T message);
    boolean equals(T message, T other);
    void makeImmutable(T message);
    void writeTo(T message, Writer writer);
    void mergeFrom(T message, byte[] buffer, int position, int limit, ExtensionRegistryLite registers) throws InvalidProtocolBufferException;
    boolean isInitialized(T message);
}
