// Stand-in for protobuf's InvalidProtocolBufferException: bytes that are not a valid message.
package unnamed;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("Truncated message: the input ended in the middle of a field.");
    }
}
