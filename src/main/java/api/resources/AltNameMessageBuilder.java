/*
 * Mutable builder for AltNameMessage that gathers the name from parsed bytes, from another message
 * or from the reflective field setters, then produces a message in buildPartial or build. Bit 0 of
 * bits records that a name was set, and buildPartial copies the name into the new message only
 * when that bit is on. clear resets both the bit and the name. Each change calls onChanged, so a
 * parent given through the Parent constructor is told to mark itself dirty. The reflective
 * overrides forward to the superclass and only narrow the returned type.
 */
package api.resources;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class AltNameMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Presence bits: bit 0 (value 1) is set whenever parsing or merging assigns name.
     */
    public int bits;
    /**
     * String or ByteString, handed unchanged to the built message; it is "" until set.
     */
    public Object name = "";

    private void buildPartial0(AltNameMessage result) {
        int from_bitField0_ = this.bits;
        // Only bit 0 is read. With bits equal to 1 the name is copied; with 0 the message keeps
        // its empty default.
        if (from_bitField0_ != 0 && (from_bitField0_ & 1) != 0) {
            result.name = this.name;
        }
    }

    public AltNameMessageBuilder() {
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
        return (AltNameMessageBuilder) super.addRepeatedField(field, obj);
    }

    /**
     * Same effect as clear(): the superclass call also drops the held unknown fields.
     */
    public final GeneratedMessageV3.Builder clear_2() {
        super.clear();
        this.bits = 0;
        this.name = "";
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
        return (AltNameMessageBuilder) super.clearField(field);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (AltNameMessageBuilder) super.clearOneof(oneof);
    }

    @Override
    public final AltNameMessageBuilder clone() {
        return (AltNameMessageBuilder) super.clone();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ResourceDescriptors.altNameMessageDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ResourceDescriptors.altNameMessageAccessorTable.ensureFieldAccessorsInitialized(AltNameMessage.class, (Class) AltNameMessageBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Throws NullPointerException at once if the registry is null.
        extensionRegistry.getClass();
        boolean done = false;
        // Reads one tag per pass until the input ends or parseUnknownField declines a tag.
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // readTag returns 0 at the end of the input.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Field 1, length-delimited: the name.
                        this.name = input.readStringRequireUtf8();
                        // Marks the name as present for buildPartial. If field 1 occurs more than
                        // once, the last value read wins.
                        this.bits |= 1;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        // A false result from parseUnknownField stops the merge early; other
                        // unrecognised tags are kept as unknown fields.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the IOException wrapped inside the protobuf exception, if there is
                    // one, so callers see the original I/O error.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // The parent is notified even on failure, because fields read before the error are
                // already in the builder.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message other) {
        // A message of the same type takes the direct copy; any other message goes through the
        // superclass's reflective merge.
        if (other instanceof AltNameMessage) {
            mergeNameMessage((AltNameMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (AltNameMessageBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object obj) {
        return (AltNameMessageBuilder) super.setField(field, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object obj) {
        return (AltNameMessageBuilder) super.setRepeatedField(field, index, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (AltNameMessageBuilder) super.setUnknownFields(unknownFields);
    }

    public final void mergeNameMessage(AltNameMessage other) {
        // The default instance carries nothing, so it is skipped by identity.
        if (other != AltNameMessage.DEFAULT_INSTANCE) {
            // An empty name never overwrites a name already in the builder. The raw String or
            // ByteString is shared, not decoded.
            if (!other.getName().isEmpty()) {
                this.name = other.name;
                this.bits |= 1;
                onChanged();
            }
            // Unknown fields are merged even when the name is empty.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final AltNameMessage buildPartial() {
        // The constructor takes the unknown fields; the name is filled in next only if bit 0 is
        // set.
        AltNameMessage result = new AltNameMessage(this);
        if (this.bits != 0) {
            buildPartial0(result);
        }
        onBuilt();
        return result;
    }

    @Override
    public final Message build() {
        AltNameMessage result = buildPartial();
        // A freshly built message's isInitialized returns true, so the result is returned.
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    /**
     * Same parse as mergeFrom(CodedInputStream, ExtensionRegistryLite), typed as a Message
     * builder.
     */
    public final Message.Builder mergeFrom_5(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromInput(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final MessageLite buildPartial_2() {
        return buildPartial();
    }

    public final MessageLite build_2() {
        return build();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return AltNameMessage.DEFAULT_INSTANCE;
    }

    public final MessageLite getDefaultInstanceForType_2() {
        return AltNameMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.Builder clear() {
        super.clear();
        this.bits = 0;
        this.name = "";
        return this;
    }

    public final Message.Builder clone_2() {
        return clone();
    }

    /**
     * Builder tied to a parent, which its onChanged calls reach.
     */
    public AltNameMessageBuilder(AltNameMessage.Parent parent) {
        super(parent);
    }
}
