// Stand-in for protobuf-lite's Writer: the target a schema writes a message to.
package unnamed;

/**
 * Empty here; protobuf-lite's Writer declares a write method for each field type.
 */
public interface Writer {
}
