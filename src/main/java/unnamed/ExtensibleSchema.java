/*
 * Implements message schema operations for messages whose content is held only in unknown fields
 * and extensions, laid out as MessageSet-style items. Parsing turns each item group into a
 * length-delimited unknown field keyed by its type id, and sizing reverses that by pricing each
 * unknown field as a group with a type id and a payload. Extension work in merging, sizing,
 * hashing and equality runs only when the constructor found extensions on the default instance,
 * while writing emits extensions first and then unknown fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ExtensibleSchema<T> implements Schema<T> {
    public final UnknownFieldSchema<?, ?> unknownFieldSchema;
    /**
     * Computed once in the constructor from the default instance; merging, sizing, hashing and
     * equality skip extensions entirely when it is false.
     */
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;
    public final MessageLite defaultInstance;

    public ExtensibleSchema(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLite defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final T newInstance() {
        // Builds a new message from the default instance's own default; the cast assumes that
        // object is a MessageBuilder.
        return (T) ((GeneratedMessageLite.MessageBuilder) defaultInstance.getDefaultInstance()).newInstance();
    }

    @Override
    public final void mergeFrom(T message, T messageOther) {
        SchemaUtil.mergeUnknownFields(this.unknownFieldSchema, message, messageOther);
        if (this.hasExtensions) {
            SchemaUtil.mergeExtensions(this.extensionSchema, message, messageOther);
        }
    }

    @Override
    public final int getSerializedSize(T message) {
        UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) this.unknownFieldSchema.getFromMessage(message);
        // -1 marks the size as not yet computed; the sum is stored back so later calls skip the
        // loop.
        int size = unknownFields.cachedSize;
        if (size == -1) {
            // Each unknown field is sized as a MessageSet item: type id in field 2, payload in field 3
            size = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                // Stored tags carry the type id shifted left by three, as mergeFrom builds them,
                // so a tag of 802 yields type id 100.
                int typeId = unknownFields.tags[i] >>> 3;
                ByteData payload = (ByteData) unknownFields.values[i];
                // Group start and end tags of field 1 cost the same, hence the doubling; with
                // one-byte tags, an item with type id 100 and a 10-byte payload sums to 2 + 2 + 12
                // = 16 bytes.
                int groupTagsSize = CodedOutput.computeTagSize(1) << 1;
                int typeIdSize = CodedOutput.computeUInt32Size(2, typeId) + groupTagsSize;
                size += CodedOutput.computeBytesSize(3, payload) + typeIdSize;
            }
            unknownFields.cachedSize = size;
        }
        if (this.hasExtensions) {
            FieldSet<?> extensions = this.extensionSchema.getExtensions(message);
            int size2 = 0;
            // Extension size sums both the array-held fields and the overflow entries, so neither
            // storage part is missed.
            for (int i = 0; i < extensions.fields.getNumFields(); i++) {
                size2 += FieldSet.computeElementSize(extensions.fields.getFieldAt(i));
            }
            for (Map.Entry<?, Object> entry : extensions.fields.getOverflowEntries()) {
                size2 += FieldSet.computeElementSize(entry);
            }
            size += size2;
        }
        return size;
    }

    @Override
    public final int hashCodeOf(T message) {
        int hashCode = this.unknownFieldSchema.getFromMessage(message).hashCode();
        if (this.hasExtensions) {
            // Mixes the two hashes with multiplier 53; equals compares the same two parts, so
            // equal messages hash alike.
            return (hashCode * 53) + this.extensionSchema.getExtensions(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public final boolean equals(T message, T messageOther) {
        if (!this.unknownFieldSchema.getFromMessage(message).equals(this.unknownFieldSchema.getFromMessage(messageOther))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensionSchema.getExtensions(message).equals(this.extensionSchema.getExtensions(messageOther));
        }
        return true;
    }

    @Override
    public final void makeImmutable(T message) {
        this.unknownFieldSchema.makeImmutable(message);
        this.extensionSchema.makeImmutable(message);
    }

    @Override
    public final void writeTo(T message, Writer writer) {
        Iterator iterator = this.extensionSchema.getExtensions(message).iterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            FieldDescriptorLite descriptor = (FieldDescriptorLite) next.getKey();
            // Only singular, unpacked message-typed extensions can be written as items; anything
            // else aborts the write with an exception.
            if (descriptor.getLiteType() != WireFormatFieldType.MESSAGE || descriptor.isRepeated() || descriptor.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            if (next instanceof LazyFieldEntry) {
                ((CodedWriter) writer).write(descriptor.number(), ((LazyField) ((LazyFieldEntry) next).entry.getValue()).value());
            } else {
                ((CodedWriter) writer).write(descriptor.number(), next.getValue());
            }
        }
        ((UnknownFieldSetLite) this.unknownFieldSchema.getFromMessage(message)).writeTo(writer);
    }

    @Override
    public final void mergeFrom(T message, byte[] buffer, int position, int limit, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) message;
        UnknownFieldSetLite unknownFields = generatedMessageLite.unknownFields;
        // The shared default set must not be mutated, so a fresh set is installed on the message
        // before anything is added.
        if (unknownFields == UnknownFieldSetLite.defaultInstance) {
            unknownFields = UnknownFieldSetLite.newInstance();
            generatedMessageLite.unknownFields = unknownFields;
        }
        ((GeneratedMessageLite.MutableMessage) message).ensureExtensionsAreMutable();

        GeneratedMessageLite.GeneratedExtension<?, ?> extension = null;
        // Walks the buffer tag by tag; decoded varints and objects come back through registry
        // fields, so each value must be read right after its decode call.
        while (position < limit) {
            position = Utils.decodeVarint(buffer, position, registry);
            int tag = registry.varint;
            // Tag 11 opens a group for field 1, the item; inside it, field 2 as a varint is the
            // type id, field 3 length-delimited is the payload, and tag 12 closes the group.
            if (tag == 11) {
                int fieldNumber = 0;
                ByteData extLite = null;
                while (position < limit) {
                    position = Utils.decodeVarint(buffer, position, registry);
                    int fieldTag = registry.varint;
                    int fieldNum = fieldTag >>> 3;
                    int wireType = fieldTag & 7;
                    if (fieldNum != 2) {
                        if (fieldNum == 3) {
                            if (extension != null) {
                                throw new NoSuchMethodError();
                            }
                            if (wireType == 2) {
                                position = Utils.decodeBytes(buffer, position, registry);
                                extLite = (ByteData) registry.object;
                                continue;
                            }
                        }
                    } else if (wireType == 0) {
                        position = Utils.decodeVarint(buffer, position, registry);
                        fieldNumber = registry.varint;
                        extension = (GeneratedMessageLite.GeneratedExtension<?, ?>) extensionSchema.findExtensionByNumber(registry.extensionRegistry, defaultInstance, fieldNumber);
                        continue;
                    }
                    if (fieldTag == 12) {
                        break;
                    }
                    // Any other field inside the item is skipped, including field 2 or 3 arriving
                    // with an unexpected wire type.
                    position = Utils.skipField(fieldTag, buffer, position, limit, registry);
                }
                // The payload is kept as an unknown field tagged (typeId << 3) | 2, so type id 100
                // becomes 802; with no type id seen, the number stays 0 and the tag is 2.
                if (extLite != null) {
                    unknownFields.addLengthDelimited((fieldNumber << 3) | 2, extLite);
                }
            } else if ((tag & 7) == 2) {
                extension = (GeneratedMessageLite.GeneratedExtension<?, ?>) extensionSchema.findExtensionByNumber(registry.extensionRegistry, defaultInstance, tag >>> 3);
                if (extension != null) {
                    throw new NoSuchMethodError();
                }
                // Top-level length-delimited fields are kept as unknown fields; other wire types
                // are skipped below.
                position = Utils.decodeUnknownField(tag, buffer, position, limit, unknownFields, registry);
            } else {
                position = Utils.skipField(tag, buffer, position, limit, registry);
            }
        }
        // The loop only exits at or past the limit, so a mismatch means a field ran beyond it,
        // reported as a truncated message.
        if (position != limit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
    }

    @Override
    public final boolean isInitialized(T message) {
        return this.extensionSchema.getExtensions(message).isInitialized();
    }
}
