// Stand-in for protobuf-lite's SchemaUtil merge helpers.
package unnamed;

public final class SchemaUtil {
    /** The message gets a new set: its own unknown fields followed by the other's. */
    public static void mergeUnknownFields(UnknownFieldSchema<?, ?> schema, Object message, Object other) {
        UnknownFieldSetLite theirs = schema.getFromMessage(other);
        if (theirs.count > 0) {
            ((GeneratedMessageLite) message).unknownFields = UnknownFieldSetLite.mutableCopyOf(schema.getFromMessage(message), theirs);
        }
    }

    public static void mergeExtensions(ExtensionSchema<?> schema, Object message, Object other) {
        schema.getExtensions(message).mergeFrom(schema.getExtensions(other));
    }
}
