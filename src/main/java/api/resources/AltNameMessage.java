/*
 * Protobuf message holding a single string field, number 1, whose descriptor and accessor table
 * come from ResourceDescriptors. The name is stored as either a String or a ByteString. getName
 * decodes a ByteString once as UTF-8 and caches the resulting String, and writeTo,
 * getSerializedSize, equals and hashCode all read that field. Instances come from
 * AltNameMessageBuilder, either fresh or seeded from an existing message through toBuilder.
 * DEFAULT_INSTANCE is the empty message that builders and getDefaultInstanceForType return.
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

public final class AltNameMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message; toBuilder and the builder's mergeNameMessage recognise it by identity,
     * not by content.
     */
    public static final AltNameMessage DEFAULT_INSTANCE = new AltNameMessage();
    public static final HistoryParser PARSER = new HistoryParser(5);
    /**
     * Holds either a String or a ByteString. It is volatile so a String cached by getName is seen
     * by other threads, and an empty value is treated as unset and not serialized.
     */
    public volatile Object name = "";
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized finds nothing to validate,
     * so a fresh message stores 1 on its first call.
     */
    public byte memoizedIsInitialized = -1;

    public AltNameMessage() {
        this.name = "";
    }

    /** The builder parent under a name that AltNameMessageBuilder, outside this class, can use. */
    public interface Parent extends GeneratedMessageV3.BuilderParent {
    }

    /**
     * The superclass takes the builder's unknown fields; name keeps its empty default unless
     * buildPartial copies a value in afterwards.
     */
    public AltNameMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ResourceDescriptors.altNameMessageAccessorTable.ensureFieldAccessorsInitialized(AltNameMessage.class, (Class) AltNameMessageBuilder.class);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AltNameMessage)) {
            return super.equals(obj);
        }
        AltNameMessage altNameMessage = (AltNameMessage) obj;
        return getName().equals(altNameMessage.getName()) && this.unknownFields.equals(altNameMessage.unknownFields);
    }

    @Override
    public final int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes the descriptor hash, field number 1 and the name's hash, then the unknown fields.
        // A result that happens to be 0 looks uncomputed to the check above, so it is recomputed
        // on every call.
        int hash = ((ResourceDescriptors.altNameMessageDescriptor.hashCode() + 779) * 37 + 1) * 53;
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
    public final AltNameMessageBuilder toBuilder() {
        // A builder for the default instance starts empty with nothing to copy. Any other message
        // is copied in through mergeNameMessage, which skips an empty name.
        if (this == DEFAULT_INSTANCE) {
            return new AltNameMessageBuilder();
        }
        AltNameMessageBuilder builder = new AltNameMessageBuilder();
        builder.mergeNameMessage(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The method reference parent::markDirty turns the BuilderParent into an
        // AltNameMessage.Parent, so changes made in the new builder mark the parent dirty.
        return new AltNameMessageBuilder(parent::markDirty);
    }

    /**
     * Same result as newBuilderForType(), typed as a MessageLite builder.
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
        return new AltNameMessage();
    }

    public final MessageLite getDefaultInstanceForType_2() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // An empty name is left out entirely, so an empty message writes only its unknown fields.
        if (!GeneratedMessageV3.isStringEmpty(this.name)) {
            GeneratedMessageV3.writeString(output, 1, this.name);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; after the first call the stored value is
        // returned.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.name)) {
            // computeStringSize counts the tag byte, the length prefix and the UTF-8 bytes, so a
            // name of "ab" gives 1 + 1 + 2 = 4.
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
        // Anything that is not a String is taken to be a ByteString from parsing. It is decoded as
        // UTF-8 and stored back, so later calls skip the decode.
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
