package unnamed;

/** Stand-in for protobuf-lite's Writer: the target a schema writes a message to. */
public interface Writer {
}
