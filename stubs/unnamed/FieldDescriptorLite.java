// Stand-in for protobuf-lite's FieldDescriptorLite: an extension's field number, wire type and kind.
package unnamed;

public record FieldDescriptorLite(int number, WireFormatFieldType getLiteType, boolean isRepeated, boolean isPacked) {
}
