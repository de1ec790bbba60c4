/*
 * Collects type and value for a HistoryTag and records in bitField which of them were set: bit
 * value 1 for type, 2 for value. Values arrive through mergeHistoryTag from another tag or through
 * mergeFields from wire bytes. buildPartial copies only the set fields into a new HistoryTag, and
 * build adds an isInitialized check on top. clear returns the builder to empty, and most remaining
 * overrides delegate to the library base class with a narrowed return type.
 */
package app.history;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class HistoryTagBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit value 1 marks type as set and 2 marks value; 3 means both are set.
     */
    public int bitField;
    /**
     * Kept as a String or ByteString, as merged, and copied into the tag unchanged.
     */
    public Object type = "";
    public Object value = "";

    public HistoryTagBuilder() {
    }

    /**
     * onChanged calls reach this parent, so it learns of edits made here.
     */
    public HistoryTagBuilder(HistoryTag.Parent builderParent) {
        super(builderParent);
    }

    @Override
    public final Message build() {
        // Throws the library's uninitialized-message exception when the built tag reports that it
        // is not initialized.
        HistoryTag buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
    }

    @Override
    public final HistoryTag buildPartial() {
        HistoryTag historyTag = new HistoryTag(this);
        // With no bits set the new tag keeps its "" defaults.
        if (this.bitField != 0) {
            if ((1 & this.bitField) != 0) {
                historyTag.type = this.type;
            }
            if ((this.bitField & 2) != 0) {
                historyTag.value = this.value;
            }
        }
        // Tells the base class that the builder has produced a message.
        onBuilt();
        return historyTag;
    }

    public final void resetFields() {
        // Base state is cleared first, then the bits and both strings go back to empty.
        super.clear();
        this.bitField = 0;
        this.type = "";
        this.value = "";
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        resetFields();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        // Delegates to the base class; the cast only narrows the declared type.
        return (HistoryTagBuilder) super.clearField(fieldDescriptor);
    }

    @Override
    public final HistoryTagBuilder clone() {
        return (HistoryTagBuilder) super.clone();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HistoryTag.defaultInstance;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return HistoryProto.historyTagDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HistoryProto.historyTagFieldAccessorTable.ensureFieldAccessorsInitialized(HistoryTag.class, (Class) HistoryTagBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        // Any other Message type is merged field by field by the base class.
        if (message instanceof HistoryTag) {
            mergeHistoryTag((HistoryTag) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    public final void mergeHistoryTag(HistoryTag historyTag) {
        // Merging the empty tag does nothing, not even the unknown-field merge.
        if (historyTag == HistoryTag.defaultInstance) {
            return;
        }
        // Only non-empty strings overwrite: if the builder holds type "a", merging a tag with type
        // "" and value "b" keeps "a", takes "b" and leaves bitField at 3.
        if (!historyTag.getType().isEmpty()) {
            // Copies the raw field, so an undecoded ByteString stays undecoded here.
            this.type = historyTag.type;
            this.bitField |= 1;
            onChanged();
        }
        if (!historyTag.getValue().isEmpty()) {
            this.value = historyTag.value;
            this.bitField |= 2;
            onChanged();
        }
        // Unknown fields are merged into those already held rather than replacing them.
        super.mergeUnknownFields(historyTag.getUnknownFields());
        onChanged();
    }

    public final void mergeFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Throws NullPointerException at once if the registry is null.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // Tag 0 means end of input; a tag that parseUnknownField declines also ends
                    // the loop.
                    if (readTag != 0) {
                        // tag 10 is field 1 (type), tag 18 is field 2 (value)
                        if (readTag == 10) {
                            // Invalid UTF-8 is rejected with InvalidProtocolBufferException.
                            this.type = codedInputStream.readStringRequireUtf8();
                            this.bitField |= 1;
                            continue;
                        }
                        if (readTag == 18) {
                            this.value = codedInputStream.readStringRequireUtf8();
                            this.bitField |= 2;
                            continue;
                        }
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when one caused the parse error.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // onChanged runs even on failure, so the parent learns of fields already read
                // before the error propagates.
                onChanged();
                throw t;
            }
        }
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Parsed values merge into the current ones, and a field seen again replaces its earlier
        // value.
        mergeFields(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (HistoryTagBuilder) super.mergeUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (HistoryTagBuilder) super.setField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
        return (HistoryTagBuilder) super.setRepeatedField(fieldDescriptor, i, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return (HistoryTagBuilder) super.setUnknownFields(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        return (HistoryTagBuilder) super.addRepeatedField(fieldDescriptor, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (HistoryTagBuilder) super.clearOneof(oneofDescriptor);
    }
}
