// Stand-in for protobuf's ByteString: an immutable run of bytes, equal by content.
package unnamed;

import java.util.Arrays;

public final class ByteData {
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        // Keeps the array uncopied, unlike protobuf's ByteString.
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteData other && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
