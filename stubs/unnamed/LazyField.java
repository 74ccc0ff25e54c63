// Stand-in for protobuf's LazyField: a message value kept in its serialized form.
package unnamed;

public record LazyField(Object value) {
}
