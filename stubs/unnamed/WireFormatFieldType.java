package unnamed;

/** Stand-in for protobuf's WireFormat.FieldType: the kinds of field a descriptor may name. */
public enum WireFormatFieldType {
    MESSAGE, BYTES
}
