/*
 * Collects ListRequest field values from the base class setters, from another ListRequest via
 * mergeItem, or from protobuf wire bytes via mergeFromStream, then produces the message with build
 * or buildPartial. Every assignment also sets a presence bit in bits, and buildPartial copies only
 * the flagged fields, so the rest keep the message's defaults. Changes call onChanged, which
 * notifies a parent builder when one was supplied through the Parent constructor. clear and
 * clear_2 both reset every field and bit through resetFields.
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

public final class ListRequestBuilder extends
   GeneratedMessageV3.Builder implements MessageOrBuilder {

   /**
    * Presence flags: name 0x1, filter 0x2, pageSize 0x4, pageToken 0x8. This bit order differs
    * from the wire field numbers; name is bit 0x1 but field 4.
    */
   public int bits;

   public int pageSize;

   /**
    * The string fields hold either a String or a ByteString, copied as-is from a merged message or
    * set from text decoded off the stream.
    */
   public Object name = "";

   public Object filter = "";

   public Object pageToken = "";

   public ListRequestBuilder() {

   }

   /**
    * Throws only when the built message reports itself not initialized; ListRequest has no
    * required fields, so a freshly built result passes.
    */
   public final ListRequest build() {
      ListRequest result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (ListRequestBuilder)super.addRepeatedField(field, value);
   }

   /**
    * Skips all copying when no bits are set, leaving the result with empty strings and zero. E.g.
    * bits 0x5 copies name and pageSize only, and filter and pageToken stay empty.
    */
   public final ListRequest buildPartial() {
      ListRequest result = new ListRequest(this);
      int fromBits = this.bits;
      if(fromBits != 0) {
         if((fromBits & 0x1) != 0) {
            result.name = this.name;
         }

         if((fromBits & 0x2) != 0) {
            result.filter = this.filter;
         }

         if((fromBits & 0x4) != 0) {
            result.pageSize = this.pageSize;
         }

         if((fromBits & 0x8) != 0) {
            result.pageToken = this.pageToken;
         }
      }

      this.onBuilt();
      return result;
   }

   /**
    * super.clear drops the unknown fields; the remaining steps return each field and its presence
    * bits to the empty state.
    */
   public final void resetFields() {
      super.clear();
      this.bits = 0;
      this.name = "";
      this.filter = "";
      this.pageSize = 0;
      this.pageToken = "";
   }

   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
      return (ListRequestBuilder)super.clearField(field);
   }

   public final ListRequestBuilder clone() {
      return (ListRequestBuilder)super.clone();
   }

   /**
    * Each non-empty or non-zero field of other overwrites this builder's value and sets its bit,
    * while empty ones leave existing values alone, so a merge never clears a field. The default
    * instance is skipped outright, and unknown fields are merged rather than replaced.
    */
   public final void mergeItem(ListRequest other) {
      if(other != ListRequest.DEFAULT_INSTANCE) {
         if(!other.getName().isEmpty()) {
            this.name = other.name;
            this.bits |= 0x1;
            this.onChanged();
         }

         if(!other.getFilter().isEmpty()) {
            this.filter = other.filter;
            this.bits |= 0x2;
            this.onChanged();
         }

         int otherPageSize = other.pageSize;
         if(otherPageSize != 0) {
            this.pageSize = otherPageSize;
            this.bits |= 0x4;
            this.onChanged();
         }

         if(!other.getPageToken().isEmpty()) {
            this.pageToken = other.pageToken;
            this.bits |= 0x8;
            this.onChanged();
         }

         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * Throws NullPointerException at once if extensionRegistry is null. Reads tags until tag 0 (end
    * of input) or until parseUnknownField returns false. A tag is field number << 3 | wire type:
    * filter 1<<3|2 = 10, pageSize 2<<3|0 = 16, pageToken 26, name 34. A field that appears twice
    * keeps its last value.
    */
   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      extensionRegistry.getClass();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // Invalid UTF-8 makes this read throw InvalidProtocolBufferException instead of
                  // storing a string.
                  this.filter = input.readStringRequireUtf8();
                  this.bits |= 0x2;
                  break;
               case 16:
                  this.pageSize = input.readInt32();
                  this.bits |= 0x4;
                  break;
               case 26:
                  this.pageToken = input.readStringRequireUtf8();
                  this.bits |= 0x8;
                  break;
               case 34:
                  this.name = input.readStringRequireUtf8();
                  this.bits |= 0x1;
                  break;
               default:
                  // Any other tag, including a known field number with an unexpected wire type,
                  // goes into the unknown fields.
                  if(!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Rethrows the underlying IOException when the parse error wraps one, otherwise the parse
         // error itself.
         throw e.unwrapIOException();
      } finally {
         // Runs even after a failure, because fields read before the error are already stored and
         // flagged.
         this.onChanged();
      }
   }

   public final Message getDefaultInstanceForType() {
      return ListRequest.DEFAULT_INSTANCE;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return ResourceDescriptors.listRequestDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ResourceDescriptors.listRequestFieldAccessorTable.ensureFieldAccessorsInitialized(ListRequest.class, (Class) ListRequestBuilder.class);
   }

   /**
    * With no required fields, the builder is ready to build in every state.
    */
   public final boolean isInitialized() {
      return true;
   }

   public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return (ListRequestBuilder)super.setField(field, value);
   }

   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (ListRequestBuilder)super.setRepeatedField(field, index, value);
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknown) {
      return (ListRequestBuilder)super.setUnknownFields(unknown);
   }

   /**
    * The _2 variants delegate to the typed methods, so callers using MessageLite types reach the
    * same logic.
    */
   public final MessageLite build_2() {
      return this.build();
   }

   public final MessageLite buildPartial_2() {
      return this.buildPartial();
   }

   public final GeneratedMessageV3.Builder clear_2() {
      this.resetFields();
      return this;
   }

   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (ListRequestBuilder)super.clearOneof(oneof);
   }

   public final MessageLite getDefaultInstanceForType_2() {
      return ListRequest.DEFAULT_INSTANCE;
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ListRequestBuilder)super.mergeUnknownFields(unknownFields);
   }

   public final Message.Builder mergeFrom_5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   public final GeneratedMessageV3.Builder clear() {
      this.resetFields();
      return this;
   }

   public final Message.Builder clone_2() {
      return this.clone();
   }

   /**
    * ListRequest.newBuilderForType(BuilderParent) uses this constructor, so edits made here mark
    * that parent dirty.
    */
   public ListRequestBuilder(ListRequest.Parent parent) {
      super(parent);
   }

   /**
    * A ListRequest takes the direct field merge; any other message goes through the base class's
    * descriptor-driven merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if(other instanceof ListRequest) {
         this.mergeItem((ListRequest)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }
}
