/*
 * Implements Schema<T> for messages whose body holds only extension entries and unknown fields; no
 * other fields are touched here. Parsing, from a Reader through l and n or from a byte array
 * through j, sends each tag to one of three places: an extension found by field number, the
 * unknown-field store, or, for the tag WireFormat.a, an inner loop that pairs a type id with a
 * payload. Writing, sizing, hashing and equality combine the unknown-field schema b with the
 * extension FieldSet. The flag c is fixed at construction and decides whether extensions take part
 * in merge, size, hash and equality.
 */
package com.google.protobuf;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

final class x0<T> implements Schema<T> {
    private final MessageLite a;
    private final ExtensionSchema<?> d;
    /**
     * Set once from extensionSchema.e(defaultInstance). When false, a, d, f and g skip the
     * extension FieldSet, while b, c, h and both parse paths still use it.
     */
    private final boolean c;
    private final UnknownFieldSchema<?, ?> b;

    private x0(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLite defaultInstance) {
        this.b = unknownFieldSchema;
        this.c = extensionSchema.e(defaultInstance);
        this.d = extensionSchema;
        this.a = defaultInstance;
    }

    private <UT, UB> int k(UnknownFieldSchema<UT, UB> unknownFieldSchema, T message) {
        return unknownFieldSchema.i(unknownFieldSchema.g(message));
    }

    /**
     * Takes a builder for unknown fields from the message, then hands each tag to n until
     * reader.A() returns Integer.MAX_VALUE or n returns false.
     */
    private <UT, UB, ET extends FieldSet.FieldDescriptorLite<ET>> void l(UnknownFieldSchema<UT, UB> unknownFieldSchema, ExtensionSchema<ET> extensionSchema, T message, Reader reader, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        UB builderFromMessage = unknownFieldSchema.f(message);
        FieldSet<ET> mutableExtensions = extensionSchema.d(message);
        try {
            do {
                if (reader.A() == Integer.MAX_VALUE) {
                    return;
                }
            } while (n(reader, extensionRegistryLite, extensionSchema, mutableExtensions, unknownFieldSchema, builderFromMessage));
        } finally {
            // Runs on normal end, early return and exception alike, so the builder taken at the
            // start is always stored back into the message.
            unknownFieldSchema.o(message, builderFromMessage);
        }
    }

    static <T> x0<T> m(UnknownFieldSchema<?, ?> unknownFieldSchema, ExtensionSchema<?> extensionSchema, MessageLite defaultInstance) {
        return new x0<>(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    /**
     * Consumes one tag and its value; a false return stops the loop in l.
     */
    private <UT, UB, ET extends FieldSet.FieldDescriptorLite<ET>> boolean n(Reader reader, ExtensionRegistryLite extensionRegistryLite, ExtensionSchema<ET> extensionSchema, FieldSet<ET> fieldSet, UnknownFieldSchema<UT, UB> unknownFieldSchema, 
    UB unknownFields) throws IOException {
        int tag = reader.b();
        if (tag != WireFormat.a) {
            // Tags whose WireFormat.b value is not 2 are left to reader.D(), and its result
            // becomes this method's result.
            if (WireFormat.b(tag) != 2) {
                return reader.D();
            }
            // Looks up an extension of the default instance a under WireFormat.a(tag). A hit
            // parses straight into fieldSet; a miss goes to the unknown-field builder.
            Object findExtensionByNumber = extensionSchema.b(extensionRegistryLite, this.a, WireFormat.a(tag));
            if (findExtensionByNumber != null) {
                extensionSchema.h(reader, findExtensionByNumber, extensionRegistryLite, fieldSet);
                return true;
            }
            return unknownFieldSchema.m(unknownFields, reader);
        }
        // For the WireFormat.a tag, items are collected until the reader reports
        // Integer.MAX_VALUE. A WireFormat.c item sets typeId and the extension; a WireFormat.d
        // item is parsed at once if the extension is already known, or else kept as raw bytes.
        Object extension = null;
        int typeId = 0;
        ByteString byteString = null;
        while (reader.A() != Integer.MAX_VALUE) {
            int itemTag = reader.b();
            if (itemTag == WireFormat.c) {
                typeId = reader.h();
                extension = extensionSchema.b(extensionRegistryLite, this.a, typeId);
            } else if (itemTag == WireFormat.d) {
                if (extension != null) {
                    extensionSchema.h(reader, extension, extensionRegistryLite, fieldSet);
                } else {
                    byteString = reader.o();
                }
            } else {
                // Any other item is handed to reader.D(), and a false result ends the item loop
                // early.
                if (!reader.D()) {
                    break;
                }
            }
        }
        // The tag after the items must be WireFormat.b, or parsing fails.
        if (reader.b() != WireFormat.b) {
            throw InvalidProtocolBufferException.b();
        }
        // Bytes are buffered only when no extension was known at that moment. If the WireFormat.c
        // item came after the WireFormat.d item and resolved an extension, the bytes are parsed
        // into it here. If it never resolved, they go to unknown fields under typeId, which stays
        // 0 when no WireFormat.c item was seen.
        if (byteString != null) {
            if (extension != null) {
                extensionSchema.i(byteString, extension, extensionRegistryLite, fieldSet);
            } else {
                unknownFieldSchema.d(unknownFields, typeId, byteString);
            }
        }
        return true;
    }

    private <UT, UB> void o(UnknownFieldSchema<UT, UB> unknownFieldSchema, T message, Writer writer) throws IOException {
        unknownFieldSchema.s(unknownFieldSchema.g(message), writer);
    }

    /**
     * Passes both messages to SchemaUtil.G with the unknown-field schema, and to SchemaUtil.E with
     * the extension schema only when c is set.
     */
    @Override // com.google.protobuf.Schema
    public void a(T message, T other) {
        SchemaUtil.G(this.b, message, other);
        if (this.c) {
            SchemaUtil.E(this.d, message, other);
        }
    }

    /**
     * Applies the unknown-field schema's j and the extension schema's f to the message; the
     * extension step runs regardless of c.
     */
    @Override // com.google.protobuf.Schema
    public void b(T message) {
        this.b.j(message);
        this.d.f(message);
    }

    /**
     * Depends only on the p() result of the extension FieldSet, regardless of c.
     */
    @Override // com.google.protobuf.Schema
    public final boolean c(T message) {
        return this.d.c(message).p();
    }

    /**
     * Size is the unknown-field size from k, plus the extension FieldSet's j() only when c is set.
     */
    @Override // com.google.protobuf.Schema
    public int d(T message) {
        int unknownFieldsSerializedSize = k(this.b, message);
        return this.c ? unknownFieldsSerializedSize + this.d.c(message).j() : unknownFieldsSerializedSize;
    }

    /**
     * A GeneratedMessageLite default gives a mutable instance directly; any other default instance
     * goes through a new builder and buildPartial.
     */
    @Override // com.google.protobuf.Schema
    public T e() {
        MessageLite messageLite = this.a;
        if (messageLite instanceof GeneratedMessageLite) {
            return (T) ((GeneratedMessageLite) messageLite).newMutableInstance();
        }
        return (T) messageLite.newBuilderForType().buildPartial();
    }

    /**
     * The extension hash is mixed in as hash * 53 + extensionHash only when c is set. With c
     * false, messages that differ only in extensions hash alike, which matches g.
     */
    @Override // com.google.protobuf.Schema
    public int f(T message) {
        int hashCode = this.b.g(message).hashCode();
        return this.c ? (hashCode * 53) + this.d.c(message).hashCode() : hashCode;
    }

    /**
     * Unknown fields must match first. Extensions are compared only when c is set, so with c false
     * two messages that differ only in extensions are equal.
     */
    @Override // com.google.protobuf.Schema
    public boolean g(T message, T other) {
        if (this.b.g(message).equals(this.b.g(other))) {
            return !this.c || this.d.c(message).equals(this.d.c(other));
        }
        return false;
    }

    /**
     * Writes every extension entry, regardless of c, and then the unknown fields through o.
     */
    @Override // com.google.protobuf.Schema
    public void h(T message, Writer writer) throws IOException {
        Iterator it = this.d.c(message).t();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            FieldSet.FieldDescriptorLite fieldDescriptorLite = (FieldSet.FieldDescriptorLite) next.getKey();
            // Each entry must have a MESSAGE-typed descriptor with z() and isPacked() both false;
            // any other entry aborts the whole write with IllegalStateException.
            if (fieldDescriptorLite.B() != WireFormat.JavaType.MESSAGE || fieldDescriptorLite.z() || fieldDescriptorLite.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // For lazy entries, the value written is the one a().e() yields, not the raw map
            // value.
            if (next instanceof LazyField.LazyEntry) {
                writer.b(fieldDescriptorLite.getNumber(), ((LazyField.LazyEntry) next).a().e());
            } else {
                writer.b(fieldDescriptorLite.getNumber(), next.getValue());
            }
        }
        o(this.b, message, writer);
    }

    @Override // com.google.protobuf.Schema
    public void i(T message, Reader reader, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        l(this.b, this.d, message, reader, extensionRegistryLite);
    }

    /**
     * Byte-array counterpart of i. The message must be both a GeneratedMessageLite and a
     * GeneratedMessageLite.c, or the casts throw.
     */
    @Override // com.google.protobuf.Schema
    public void j(T message, byte[] data, int offset, int limit, ArrayDecoders.Registers registers) throws IOException {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) message;
        UnknownFieldSetLite unknownFieldSetLite = generatedMessageLite.unknownFields;
        UnknownFieldSetLite unknownFields = unknownFieldSetLite;
        // If the message still holds the very object UnknownFieldSetLite.c() returns, the one from
        // o() is stored in its place first. That way, additions in the unknown-field branches land
        // in the set the message holds.
        if (unknownFieldSetLite == UnknownFieldSetLite.c()) {
            unknownFields = UnknownFieldSetLite.o();
            generatedMessageLite.unknownFields = unknownFields;
        }
        FieldSet extensions = ((GeneratedMessageLite.c) message).b();
        GeneratedMessageLite.e extension = null;
        int position = offset;
        // Each pass decodes one tag into registers.a and moves position past that tag and its
        // value.
        while (position < limit) {
            int afterTag = ArrayDecoders.I(data, position, registers);
            int tag = registers.a;
            if (tag != WireFormat.a) {
                // The extension lookup uses registers.d as the registry and the default instance a
                // as the container.
                if (WireFormat.b(tag) == 2) {
                    extension = (GeneratedMessageLite.e) this.d.b(registers.d, this.a, WireFormat.a(tag));
                    if (extension != null) {
                        position = ArrayDecoders.p(Protobuf.a().c(extension.c().getClass()), data, afterTag, limit, registers);
                        extensions.y(extension.d, registers.c);
                    } else {
                        position = ArrayDecoders.G(tag, data, afterTag, limit, unknownFields, registers);
                    }
                } else {
                    position = ArrayDecoders.P(tag, data, afterTag, limit, registers);
                }
            } else {
                // Item loop for the WireFormat.a tag. Field 2, when WireFormat.b gives 0, sets
                // typeId and looks up the extension. Field 3 is parsed into the extension if one
                // is known, or else kept as bytes when WireFormat.b gives 2.
                int typeId = 0;
                ByteString byteString = null;
                while (afterTag < limit) {
                    afterTag = ArrayDecoders.I(data, afterTag, registers);
                    int itemTag = registers.a;
                    int fieldNumber = WireFormat.a(itemTag);
                    int wireType = WireFormat.b(itemTag);
                    if (fieldNumber != 2) {
                        if (fieldNumber == 3) {
                            if (extension != null) {
                                afterTag = ArrayDecoders.p(Protobuf.a().c(extension.c().getClass()), data, afterTag, limit, registers);
                                extensions.y(extension.d, registers.c);
                                continue;
                            } else if (wireType == 2) {
                                afterTag = ArrayDecoders.b(data, afterTag, registers);
                                byteString = (ByteString) registers.c;
                                continue;
                            }
                        }
                    } else if (wireType == 0) {
                        afterTag = ArrayDecoders.I(data, afterTag, registers);
                        typeId = registers.a;
                        extension = (GeneratedMessageLite.e) this.d.b(registers.d, this.a, typeId);
                        continue;
                    }
                    // Any other item either ends the item loop on WireFormat.b or is skipped with
                    // ArrayDecoders.P.
                    if (itemTag == WireFormat.b) {
                        break;
                    } else {
                        afterTag = ArrayDecoders.P(itemTag, data, afterTag, limit, registers);
                    }
                }
                // Bytes buffered here are not parsed later, even if an extension resolves
                // afterwards. They always go to unknown fields under the tag WireFormat.c(typeId,
                // 2).
                if (byteString != null) {
                    unknownFields.r(WireFormat.c(typeId, 2), byteString);
                }
                position = afterTag;
            }
        }
        // Decoding must stop exactly at limit; overrunning it throws.
        if (position != limit) {
            throw InvalidProtocolBufferException.h();
        }
    }
}
