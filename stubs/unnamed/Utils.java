// Stand-in for protobuf-lite's ArrayDecoders (decoding from a byte array) and the tasks API's Tasks.forResult.
package unnamed;

import java.util.Arrays;

public final class Utils {
    /** Reads a varint (up to 10 bytes) into registers.varint (low 32 bits); returns the next position. */
    public static int decodeVarint(byte[] buffer, int position, ExtensionRegistryLite registers) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            if (position >= buffer.length) {
                throw InvalidProtocolBufferException.truncatedMessage();
            }
            byte b = buffer[position++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                registers.varint = (int) value;
                return position;
            }
        }
        throw new InvalidProtocolBufferException("Malformed varint.");
    }

    /** Reads a length-prefixed run of bytes into registers.object as ByteData. */
    public static int decodeBytes(byte[] buffer, int position, ExtensionRegistryLite registers) throws InvalidProtocolBufferException {
        position = decodeVarint(buffer, position, registers);
        int length = registers.varint;
        if (length < 0) {
            throw new InvalidProtocolBufferException("Negative length.");
        }
        if (length > buffer.length - position) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        registers.object = new ByteData(Arrays.copyOfRange(buffer, position, position + length));
        return position + length;
    }

    /** Skips the value of a field whose tag was just read; returns the position after it. */
    public static int skipField(int tag, byte[] buffer, int position, int limit, ExtensionRegistryLite registers) throws InvalidProtocolBufferException {
        switch (tag & 7) {
            case 0:
                return decodeVarint(buffer, position, registers);
            case 1:
                return position + 8;
            case 2:
                return decodeBytes(buffer, position, registers);
            case 5:
                return position + 4;
            case 3:
                int endTag = (tag & ~7) | 4;
                while (position < limit) {
                    position = decodeVarint(buffer, position, registers);
                    if (registers.varint == endTag) {
                        return position;
                    }
                    position = skipField(registers.varint, buffer, position, limit, registers);
                }
                throw new InvalidProtocolBufferException("Group without end tag.");
            default:
                throw new InvalidProtocolBufferException("Invalid wire type.");
        }
    }

    /** Keeps a length-delimited field under its tag in the unknown-field set. */
    public static int decodeUnknownField(int tag, byte[] buffer, int position, int limit, UnknownFieldSetLite unknownFields, ExtensionRegistryLite registers) throws InvalidProtocolBufferException {
        // Only length-delimited fields are kept in this stub. Protobuf-lite's ArrayDecoders also
        // stores varint, fixed32, fixed64 and group fields, and throws only on an invalid wire
        // type.
        if ((tag & 7) != 2) {
            throw new InvalidProtocolBufferException("Invalid wire type.");
        }
        position = decodeBytes(buffer, position, registers);
        unknownFields.addLengthDelimited(tag, (ByteData) registers.object);
        return position;
    }

    /** A task already completed with the result. */
    @SuppressWarnings("unchecked")
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result);
        return task;
    }
}
