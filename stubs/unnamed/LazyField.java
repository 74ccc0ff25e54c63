package unnamed;

/** Stand-in for protobuf's LazyField: a message value kept in its serialized form. */
public record LazyField(Object value) {
}
