/*
 * Holds a tag as a protobuf message with two string fields, type (field 1) and value (field 2),
 * each stored as a String or an undecoded ByteString until first read. getSerializedSize and
 * hashCode memoize their results in base-class fields. writeTo emits only the non-empty strings,
 * followed by any unknown fields. HistoryTagBuilder creates and fills instances, and toBuilder and
 * newBuilderForType return such builders.
 */
package app.history;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class HistoryTag extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty tag; toBuilder and mergeHistoryTag test identity with it to skip copying.
     */
    public static final HistoryTag defaultInstance = new HistoryTag();
    public static final HistoryParser parser = new HistoryParser(3);
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized fills it.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds a String or ByteString; volatile so the String cached by getType is seen by other
     * threads.
     */
    public volatile Object type = "";
    public volatile Object value = "";

    public HistoryTag() {
        this.memoizedIsInitialized = -1;
        this.type = "";
        this.value = "";
    }

    /** The builder parent under a name that HistoryTagBuilder, outside this class, can use. */
    public interface Parent extends GeneratedMessageV3.BuilderParent {
    }

    /**
     * type and value keep their "" initializers; HistoryTagBuilder.buildPartial then overwrites
     * only the fields whose bits it has set.
     */
    public HistoryTag(GeneratedMessageV3.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * A ByteString is decoded as UTF-8 on the first call and replaced by the String, so later
     * calls return it directly.
     */
    public final String getValue() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.value = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final HistoryTagBuilder toBuilder() {
        // The empty tag has nothing to copy, so a blank builder is returned.
        if (this == defaultInstance) {
            return new HistoryTagBuilder();
        }
        HistoryTagBuilder builder = new HistoryTagBuilder();
        builder.mergeHistoryTag(this);
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HistoryTag)) {
            return super.equals(obj);
        }
        HistoryTag historyTag = (HistoryTag) obj;
        // Comparing through getters makes a String and a ByteString with the same text equal.
        return getType().equals(historyTag.getType())
                && getValue().equals(historyTag.getValue())
                && this.unknownFields.equals(historyTag.unknownFields);
    }

    public final String getType() {
        Object obj = this.type;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.type = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser getParserForType() {
        return parser;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks not computed; the stored size holds only while the message is not changed after
        // building.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // A type of "ab" costs 1 key byte, 1 length byte and 2 data bytes, 4 in all; an empty
        // string costs 0.
        int computeStringSize = !GeneratedMessageV3.isStringEmpty(this.type)
                ? GeneratedMessageV3.computeStringSize(1, this.type) + 0
                : 0;
        if (!GeneratedMessageV3.isStringEmpty(this.value)) {
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.value);
        }
        int serializedSize = this.unknownFields.getSerializedSize() + computeStringSize;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final int hashCode() {
        int i = this.memoizedHashCode;
        // 0 is read as not computed, so a real hash of 0 is recomputed every time.
        if (i != 0) {
            return i;
        }
        // Field numbers 1 and 2 are mixed in between multipliers 37 and 53, seeded by the
        // descriptor's hash.
        int hashCode =
                ((getType().hashCode() + (((HistoryProto.historyTagDescriptor.hashCode() + 779) * 37) + 1) * 53) * 37 + 2) * 53;
        int hashCode2 = (getValue().hashCode() + hashCode) * 29;
        int hashCode3 = this.unknownFields.hashCode() + hashCode2;
        this.memoizedHashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HistoryProto.historyTagFieldAccessorTable.ensureFieldAccessorsInitialized(HistoryTag.class, (Class) HistoryTagBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // No field is required, so the first check records 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return defaultInstance.toBuilder();
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new HistoryTag();
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Field 1 is written before field 2, with the same skip rule getSerializedSize uses to
        // count them.
        if (!GeneratedMessageV3.isStringEmpty(this.type)) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.type);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.value)) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.value);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent's markDirty becomes the builder's HistoryTag.Parent, so edits in the builder
        // reach the parent.
        return new HistoryTagBuilder(parent::markDirty);
    }
}
