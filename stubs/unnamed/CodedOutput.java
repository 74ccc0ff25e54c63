// Stand-in for protobuf's CodedOutputStream size helpers: encoded sizes of tags, varints and byte fields.
package unnamed;

public final class CodedOutput {
    public static int computeTagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + varintSize(value);
    }

    public static int computeBytesSize(int fieldNumber, ByteData value) {
        return computeTagSize(fieldNumber) + varintSize(value.bytes.length) + value.bytes.length;
    }

    static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
