/*
 * Mutable builder for NameMessage. It gathers the name from a CodedInputStream, from another
 * NameMessage or from reflective setters, and produces the message in buildPartial or build. Bit 0
 * of bits says a name was set, and only then does buildPartial copy it. clear resets the bit and
 * the name together. onChanged runs after each change, so a parent passed to the Parent
 * constructor is marked dirty. The reflective overrides call the superclass and only cast the
 * result to this type.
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

public final class NameMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 0 (value 1) is on once a name has been parsed or merged in.
     */
    public int bits;
    /**
     * Raw String or ByteString passed on unchanged to the built message; "" until set.
     */
    public Object name = "";

    private void buildPartial0(NameMessage result) {
        int from_bitField0_ = this.bits;
        // With bits equal to 1 the name is copied; with 0 the message keeps "".
        if (from_bitField0_ != 0 && (from_bitField0_ & 1) != 0) {
            result.name = this.name;
        }
    }

    public NameMessageBuilder() {
    }

    @Override
    public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
        return (NameMessageBuilder) super.addRepeatedField(field, obj);
    }

    /**
     * Identical to clear(), including dropping unknown fields through the superclass.
     */
    public final GeneratedMessageV3.Builder clear_2() {
        super.clear();
        this.bits = 0;
        this.name = "";
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
        return (NameMessageBuilder) super.clearField(field);
    }

    @Override
    public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return (NameMessageBuilder) super.clearOneof(oneof);
    }

    @Override
    public final NameMessageBuilder clone() {
        return (NameMessageBuilder) super.clone();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ResourceDescriptors.nameMessageDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ResourceDescriptors.nameMessageAccessorTable.ensureFieldAccessorsInitialized(NameMessage.class, (Class) NameMessageBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails with NullPointerException right away for a null registry.
        extensionRegistry.getClass();
        boolean done = false;
        // Loops tag by tag until the input ends or parseUnknownField refuses a tag.
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // A tag of 0 is what readTag gives at the end of the input.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Field 1, length-delimited: the name.
                        this.name = input.readStringRequireUtf8();
                        // Records the name as present. A later field 1 in the same input replaces
                        // it, so the last one wins.
                        this.bits |= 1;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        // Ends the merge when parseUnknownField returns false; other unfamiliar
                        // tags are stored as unknown fields.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Unwraps and throws the underlying IOException when the protobuf exception
                    // carries one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Notifies the parent on failure too, since fields read before the error stay in
                // the builder.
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
        // Same-type messages use the direct copy; other messages use the superclass's
        // descriptor-driven merge.
        if (other instanceof NameMessage) {
            mergeNameMessage((NameMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (NameMessageBuilder) super.mergeUnknownFields(unknownFields);
    }

    @Override
    public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object obj) {
        return (NameMessageBuilder) super.setField(field, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object obj) {
        return (NameMessageBuilder) super.setRepeatedField(field, index, obj);
    }

    @Override
    public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (NameMessageBuilder) super.setUnknownFields(unknownFields);
    }

    public final void mergeNameMessage(NameMessage other) {
        // Merging the default instance would change nothing, so it is skipped by reference.
        if (other != NameMessage.DEFAULT_INSTANCE) {
            // An empty name leaves the builder's current name alone. The raw String or ByteString
            // is taken without decoding.
            if (!other.getName().isEmpty()) {
                this.name = other.name;
                this.bits |= 1;
                onChanged();
            }
            // Unknown fields are merged whether or not the name was copied.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
        }
    }

    @Override
    public final NameMessage buildPartial() {
        // The new message gets the unknown fields from this builder; the name follows only if bit
        // 0 is set.
        NameMessage result = new NameMessage(this);
        if (this.bits != 0) {
            buildPartial0(result);
        }
        onBuilt();
        return result;
    }

    @Override
    public final Message build() {
        NameMessage result = buildPartial();
        // isInitialized on a fresh message returns true, so the built message is returned.
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    /**
     * Runs the same parse as mergeFrom(CodedInputStream, ExtensionRegistryLite) and returns this
     * builder as a Message builder.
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
        return NameMessage.DEFAULT_INSTANCE;
    }

    public final MessageLite getDefaultInstanceForType_2() {
        return NameMessage.DEFAULT_INSTANCE;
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
     * Builder whose onChanged calls reach the given parent.
     */
    public NameMessageBuilder(NameMessage.Parent parent) {
        super(parent);
    }
}
