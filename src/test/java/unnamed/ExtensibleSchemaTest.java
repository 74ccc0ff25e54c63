/*
 * Tests ExtensibleSchema on message-set messages. Bytes parse into a message's unknown fields and
 * extensions, and writing, sizing, merging, equality, hashing and freezing are checked against
 * exact bytes and counts. Each parse starts from a fresh message from the shared schema, and write
 * serialises through the same schema, so every round trip stays within one schema. The full
 * extension registry is a singleton, so the test that fills it clears it again.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.WireFormatFieldType.MESSAGE;

import java.util.Arrays;

import org.junit.Test;

public class ExtensibleSchemaTest {
    /** A message-set message type, as generated code declares one. */
    static final class Msg extends GeneratedMessageLite implements GeneratedMessageLite.MessageBuilder, GeneratedMessageLite.MutableMessage {
        /**
         * The one default instance. Registry keys compare containing types by identity, so only
         * this object matches extensions registered for Msg.DEFAULT.
         */
        static final Msg DEFAULT = new Msg();

        @Override
        public MessageLite getDefaultInstance() {
            return DEFAULT;
        }

        @Override
        public Object newInstance() {
            return new Msg();
        }
    }

    /** One item: type id 5, a 10-byte payload. */
    static final byte[] ITEM = {0x0B, 0x10, 5, 0x1A, 10, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0x0C};
    /** A top-level length-delimited field 7. */
    static final byte[] FIELD7 = {0x3A, 2, 9, 9};
    /**
     * Extension field 9 with both flags false, the form that writes as a valid item.
     */
    static final FieldDescriptorLite EXT9 = new FieldDescriptorLite(9, MESSAGE, false, false);

    /**
     * A new schema for each test instance, with DEFAULT as its default message.
     */
    final ExtensibleSchema<Msg> schema = new ExtensibleSchema<>(new UnknownFieldSchema<>(), new ExtensionSchema<>(), Msg.DEFAULT);

    Msg parse(byte[] bytes, int limit, ExtensionRegistry registry) throws InvalidProtocolBufferException {
        Msg message = schema.newInstance();
        // limit is the end of input in bytes; the given registry is wrapped in a lite registry for
        // the parse.
        schema.mergeFrom(message, bytes, 0, limit, new ExtensionRegistryLite(registry));
        return message;
    }

    Msg parse(byte[] bytes) throws InvalidProtocolBufferException {
        return parse(bytes, bytes.length, ExtensionRegistry.getLiteInstance());
    }

    byte[] write(Msg message) {
        CodedWriter writer = new CodedWriter();
        schema.writeTo(message, writer);
        return writer.toByteArray();
    }

    static ByteData bytes(int value) {
        return new ByteData(new byte[]{(byte) value});
    }

    @Test
    public void parsesToUnknownFieldsAndWritesTheSameBytes() throws Exception {
        Msg item = parse(ITEM);
        assertEquals(1, item.unknownFields.count);
        // Tag 42 is 5 << 3 | 2: the item is kept as a length-delimited unknown field with number
        // 5.
        assertEquals(42, item.unknownFields.tags[0]);
        // The stored value is exactly the 10 payload bytes, ITEM[5..15).
        assertEquals(new ByteData(Arrays.copyOfRange(ITEM, 5, 15)), item.unknownFields.values[0]);
        // Sizing caches the size in the unknown-field set, and writing gives back the original 16
        // bytes.
        assertEquals(16, schema.getSerializedSize(item));
        assertEquals(16, item.unknownFields.cachedSize);
        assertArrayEquals(ITEM, write(item));

        Msg field = parse(FIELD7);
        // Plain field 7 is kept as tag 58 (7 << 3 | 2) but written back inside an item with type
        // id 7, 8 bytes in all.
        assertEquals(58, field.unknownFields.tags[0]);
        assertArrayEquals(new byte[]{0x0B, 0x10, 7, 0x1A, 2, 9, 9, 0x0C}, write(field));
        assertEquals(8, schema.getSerializedSize(field));

        Msg varint = parse(new byte[]{8, (byte) 0x96, 1});
        // The varint field is not kept, yet the message gets its own empty unknown-field set
        // rather than the shared default, and sizes to zero.
        assertNotSame(UnknownFieldSetLite.defaultInstance, varint.unknownFields);
        assertEquals(0, varint.unknownFields.count);
        assertEquals(0, schema.getSerializedSize(varint));
    }

    @Test
    public void inputNotEndingAtLimitIsTruncated() throws Exception {
        // A limit of 15 still yields the item. Removing one more byte, whether by limit or by a
        // 14-byte copy, must fail as invalid input.
        assertEquals(1, parse(ITEM, 15, ExtensionRegistry.getLiteInstance()).unknownFields.count);
        assertThrows(InvalidProtocolBufferException.class, () -> parse(ITEM, 14, ExtensionRegistry.getLiteInstance()));
        assertThrows(InvalidProtocolBufferException.class, () -> parse(Arrays.copyOf(ITEM, 14)));
    }

    @Test
    public void registriesAndRegisteredExtensions() throws Exception {
        // The lite registry is the shared empty one and refuses additions.
        assertSame(ExtensionRegistry.emptyRegistry, ExtensionRegistry.getLiteInstance());
        assertThrows(UnsupportedOperationException.class, () -> ExtensionRegistry.getLiteInstance().extensionsByKey
                .put(new ExtensionRegistry.ExtensionKey(Msg.DEFAULT, 5), new GeneratedMessageLite.GeneratedExtension<>()));
        ExtensionRegistry full = ExtensionRegistry.getFullInstance();
        assertSame(full, ExtensionRegistry.getFullInstance());
        assertNotSame(ExtensionRegistry.emptyRegistry, full);
        // keyed by containing type by identity: another Msg object is another type
        full.extensionsByKey.put(new ExtensionRegistry.ExtensionKey(new Msg(), 5), new GeneratedMessageLite.GeneratedExtension<>());
        assertEquals(1, parse(ITEM, 16, full).unknownFields.count);
        full.extensionsByKey.put(new ExtensionRegistry.ExtensionKey(Msg.DEFAULT, 5), new GeneratedMessageLite.GeneratedExtension<>());
        full.extensionsByKey.put(new ExtensionRegistry.ExtensionKey(Msg.DEFAULT, 7), new GeneratedMessageLite.GeneratedExtension<>());
        assertThrows(NoSuchMethodError.class, () -> parse(ITEM, 16, full));
        assertThrows(NoSuchMethodError.class, () -> parse(FIELD7, 4, full));
        // Clearing the singleton keeps these entries out of later tests.
        full.extensionsByKey.clear();
    }

    @Test
    public void mergeEqualsAndHash() throws Exception {
        // Two parses of the same bytes are equal and hash alike; messages with different fields
        // are not equal.
        assertTrue(schema.equals(parse(ITEM), parse(ITEM)));
        assertEquals(schema.hashCodeOf(parse(ITEM)), schema.hashCodeOf(parse(ITEM)));
        assertFalse(schema.equals(parse(ITEM), parse(FIELD7)));

        Msg target = schema.newInstance();
        schema.mergeFrom(target, parse(ITEM));
        schema.mergeFrom(target, parse(FIELD7));
        assertEquals(2, target.unknownFields.count);
        // Merging appends both unknown fields: 16 + 8 = 24 bytes.
        assertEquals(24, schema.getSerializedSize(target));
    }

    @Test
    public void extensionsAreWrittenAndSizedAsItems() {
        Msg message = schema.newInstance();
        // A LazyField value is written as an item just like a plain value: type id 9 with a
        // one-byte payload, 7 bytes.
        message.extensions.setField(EXT9, new LazyField(bytes(4)));
        assertArrayEquals(new byte[]{0x0B, 0x10, 9, 0x1A, 1, 4, 0x0C}, write(message));
        assertEquals(7, schema.getSerializedSize(message));
        assertTrue(schema.isInitialized(message));
        assertFalse(schema.equals(message, schema.newInstance()));

        Msg other = schema.newInstance();
        other.extensions.setField(EXT9, bytes(5));
        // Merging an extension that both messages hold joins the payloads, 4 then 5, into one
        // item.
        schema.mergeFrom(message, other);
        assertArrayEquals(new byte[]{0x0B, 0x10, 9, 0x1A, 2, 4, 5, 0x0C}, write(message));

        Msg many = schema.newInstance();
        for (int n = 100; n < 120; n++) {
            many.extensions.setField(new FieldDescriptorLite(n, MESSAGE, false, false), bytes(1));
        }
        // Twenty items of 7 bytes each, for ids 100 to 119, give 140, and sizing and writing
        // agree.
        assertEquals(140, schema.getSerializedSize(many));
        assertEquals(140, write(many).length);
    }

    @Test
    public void invalidItemIsRefused() {
        Msg message = schema.newInstance();
        // With the descriptor's third flag set, writing refuses the item with this message.
        message.extensions.setField(new FieldDescriptorLite(9, MESSAGE, true, false), bytes(4));
        assertEquals("Found invalid MessageSet item.", assertThrows(IllegalStateException.class, () -> write(message)).getMessage());
    }

    @Test
    public void makeImmutableFreezesFieldsAndExtensions() throws Exception {
        Msg message = parse(ITEM);
        // After makeImmutable, both the unknown fields and the extensions reject changes.
        schema.makeImmutable(message);
        assertThrows(UnsupportedOperationException.class, () -> message.unknownFields.addLengthDelimited(42, bytes(1)));
        assertThrows(UnsupportedOperationException.class, () -> message.extensions.setField(EXT9, bytes(1)));
    }

    static final class Plain extends GeneratedMessageLite {
        @Override
        public MessageLite getDefaultInstance() {
            // Plain is its own default instance, and unlike Msg it implements neither the builder
            // nor the mutable-message interface.
            return this;
        }
    }

    @Test
    public void withoutExtensionsOnlyUnknownFieldsCount() {
        Plain plain = new Plain();
        ExtensibleSchema<Plain> plainSchema = new ExtensibleSchema<>(new UnknownFieldSchema<>(), new ExtensionSchema<>(), plain);
        // The schema built on Plain reports no extensions.
        assertFalse(plainSchema.hasExtensions);
        plain.extensions.setField(EXT9, bytes(4));
        // Extensions set anyway are ignored: the size is 0, the hash equals the unknown fields'
        // hash, and the message equals an empty Plain.
        assertEquals(0, plainSchema.getSerializedSize(plain));
        assertEquals(plain.unknownFields.hashCode(), plainSchema.hashCodeOf(plain));
        assertTrue(plainSchema.equals(plain, new Plain()));
    }
}
