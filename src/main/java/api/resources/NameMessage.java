/*
 * Protobuf message with one string field, number 1, described by
 * ResourceDescriptors.nameMessageDescriptor and its accessor table. The name is held as a String
 * or a ByteString. getName turns a ByteString into a UTF-8 String on first use and caches it, and
 * serialization, size, equality and hashing all go through that field. NameMessageBuilder creates
 * instances, either empty or copied from a message through toBuilder. DEFAULT_INSTANCE is the
 * empty message that builders and getDefaultInstanceForType return.
 */
package api.resources;

import app.history.HistoryParser;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class NameMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message; toBuilder and mergeNameMessage compare against it by reference.
     */
    public static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    public static final HistoryParser PARSER = new HistoryParser(4);
    /**
     * Either a String or a ByteString. volatile makes the String cached by getName visible across
     * threads, and "" counts as unset and is never written out.
     */
    public volatile Object name = "";
    /**
     * -1 means unchecked and 1 means initialized; there is nothing to validate, so a fresh message
     * records 1 on its first isInitialized call.
     */
    public byte memoizedIsInitialized = -1;

    public NameMessage() {
        this.name = "";
    }

    /** The builder parent under a name that NameMessageBuilder, outside this class, can use. */
    public interface Parent extends GeneratedMessageV3.BuilderParent {
    }

    /**
     * Unknown fields come from the builder through the superclass; the name stays "" until
     * buildPartial sets it.
     */
    public NameMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ResourceDescriptors.nameMessageAccessorTable.ensureFieldAccessorsInitialized(NameMessage.class, (Class) NameMessageBuilder.class);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NameMessage)) {
            return super.equals(obj);
        }
        NameMessage nameMessage = (NameMessage) obj;
        return getName().equals(nameMessage.getName()) && this.unknownFields.equals(nameMessage.unknownFields);
    }

    @Override
    public final int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Combines the descriptor hash, field number 1, the name hash and the unknown fields. A
        // hash that comes out as 0 is indistinguishable from "not computed" and is rebuilt on each
        // call.
        int hash = ((ResourceDescriptors.nameMessageDescriptor.hashCode() + 779) * 37 + 1) * 53;
        hash = (getName().hashCode() + hash) * 29;
        return this.memoizedHashCode = this.unknownFields.hashCode() + hash;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final NameMessageBuilder toBuilder() {
        // The default instance needs no copying and gets a blank builder. Other messages are
        // merged in, and an empty name is not copied.
        if (this == DEFAULT_INSTANCE) {
            return new NameMessageBuilder();
        }
        NameMessageBuilder builder = new NameMessageBuilder();
        builder.mergeNameMessage(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // parent::markDirty adapts the BuilderParent to NameMessage.Parent, so edits in the new
        // builder mark the parent dirty.
        return new NameMessageBuilder(parent::markDirty);
    }

    /**
     * Returns the same as newBuilderForType(), typed for MessageLite.
     */
    public final MessageLite.Builder newBuilderForType_2() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final MessageLite.Builder toBuilder_2() {
        return toBuilder();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new NameMessage();
    }

    public final MessageLite getDefaultInstanceForType_2() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // A "" name is skipped, so only unknown fields are written for an empty message.
        if (!GeneratedMessageV3.isStringEmpty(this.name)) {
            GeneratedMessageV3.writeString(output, 1, this.name);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; once computed, it is reused.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.name)) {
            // Tag, length prefix and UTF-8 bytes are all counted: "abc" gives 1 + 1 + 3 = 5.
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.name);
        }
        int iComputeStringSize = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = iComputeStringSize;
        return iComputeStringSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public final String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        // A non-String value is the ByteString from parsing. It is decoded once and the String is
        // stored back in its place.
        ByteString byteString = (ByteString) obj;
        String string = byteString.toStringUtf8();
        this.name = string;
        return string;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }
}
