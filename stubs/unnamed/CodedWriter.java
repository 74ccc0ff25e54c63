// Stand-in for protobuf's CodedOutputStreamWriter in message-set use: writes items into a byte buffer.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class CodedWriter extends ByteArrayOutputStream implements Writer {
    /** One item: start group 1, type id in field 2, payload in field 3, end group 1. */
    public void write(int typeId, Object payload) {
        byte[] bytes = ((ByteData) payload).bytes;
        write(0x0B);
        write(0x10);
        writeVarint(typeId);
        write(0x1A);
        writeVarint(bytes.length);
        write(bytes, 0, bytes.length);
        write(0x0C);
    }

    private void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write(value);
    }
}
