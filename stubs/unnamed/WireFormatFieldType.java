// Stand-in for protobuf's WireFormat.FieldType: the kinds of field a descriptor may name.
package unnamed;

public enum WireFormatFieldType {
    /**
     * Only MESSAGE exists here, while protobuf's FieldType lists every field type.
     */
    MESSAGE
}
