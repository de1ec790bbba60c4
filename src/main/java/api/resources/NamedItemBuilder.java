/*
 * Collects a NamedItem's name from the base class setters, from another NamedItem via mergeItem,
 * or from protobuf wire bytes via mergeFromStream, and builds the message with build or
 * buildPartial. Assigning the name sets bit 0x1 in bits, and buildPartial copies the name only
 * when that bit is set, so an untouched builder yields an empty name. Changes call onChanged,
 * which notifies a parent builder when one was supplied through the Parent constructor.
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

public final class NamedItemBuilder extends
   GeneratedMessageV3.Builder implements MessageOrBuilder {

   /**
    * Presence flag; 0x1 marks that name was assigned by a merge or a parse.
    */
   public int bits;

   public Object name = "";

   public NamedItemBuilder() {

   }

   /**
    * Throws only when the result reports itself not initialized; NamedItem has no required fields,
    * so a fresh result passes.
    */
   public final NamedItem build() {
      NamedItem result = this.buildPartial();
      if(!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (NamedItemBuilder)super.addRepeatedField(field, value);
   }

   /**
    * With bits 0 the result keeps the empty name set by the NamedItem constructor.
    */
   public final NamedItem buildPartial() {
      NamedItem result = new NamedItem(this);
      int fromBits = this.bits;
      if(fromBits != 0 && (fromBits & 0x1) != 0) {
         result.name = this.name;
      }

      this.onBuilt();
      return result;
   }

   public final NamedItemBuilder clone() {
      return (NamedItemBuilder)super.clone();
   }

   public final GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
      return (NamedItemBuilder)super.clearField(field);
   }

   /**
    * A non-empty name in other replaces this builder's name and sets bit 0x1; an empty one leaves
    * the current name in place. The default instance is skipped entirely, and unknown fields are
    * merged rather than replaced.
    */
   public final void mergeItem(NamedItem other) {
      if(other != NamedItem.DEFAULT_INSTANCE) {
         if(!other.getName().isEmpty()) {
            this.name = other.name;
            this.bits |= 0x1;
            this.onChanged();
         }

         super.mergeUnknownFields(other.getUnknownFields());
         this.onChanged();
      }
   }

   /**
    * Throws NullPointerException at once if extensionRegistry is null. Tag 10 is field 1 with wire
    * type 2 (1<<3|2), the name. Reading stops at tag 0 (end of input) or when parseUnknownField
    * returns false. A repeated name keeps the last value read.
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
                  // Invalid UTF-8 throws InvalidProtocolBufferException rather than storing the
                  // text.
                  this.name = input.readStringRequireUtf8();
                  this.bits |= 0x1;
                  break;
               default:
                  // Unrecognized tags, including field 1 with a different wire type, go into the
                  // unknown fields.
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
         // Runs even after a failure, because a name read before the error is already stored and
         // flagged.
         this.onChanged();
      }
   }

   public final Message getDefaultInstanceForType() {
      return NamedItem.DEFAULT_INSTANCE;
   }

   public final Descriptors.Descriptor getDescriptorForType() {
      return ResourceDescriptors.namedItemDescriptor;
   }

   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ResourceDescriptors.namedItemFieldAccessorTable.ensureFieldAccessorsInitialized(NamedItem.class, (Class) NamedItemBuilder.class);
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
      return (NamedItemBuilder)super.setField(field, value);
   }

   public final GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (NamedItemBuilder)super.setRepeatedField(field, index, value);
   }

   public final GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknown) {
      return (NamedItemBuilder)super.setUnknownFields(unknown);
   }

   /**
    * The _2 variants delegate to the typed methods, so callers using MessageLite types get the
    * same results.
    */
   public final MessageLite build_2() {
      return this.build();
   }

   public final MessageLite buildPartial_2() {
      return this.buildPartial();
   }

   public final GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (NamedItemBuilder)super.clearOneof(oneof);
   }

   public final MessageLite getDefaultInstanceForType_2() {
      return NamedItem.DEFAULT_INSTANCE;
   }

   public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (NamedItemBuilder)super.mergeUnknownFields(unknownFields);
   }

   /**
    * NamedItem.newBuilderForType(BuilderParent) uses this constructor, so edits here mark that
    * parent dirty.
    */
   public NamedItemBuilder(NamedItem.Parent parent) {
      super(parent);
   }

   public final Message.Builder mergeFrom_5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   /**
    * Same reset as clear: super.clear drops the unknown fields, then the name and its flag return
    * to empty.
    */
   public final GeneratedMessageV3.Builder clear_2() {
      super.clear();
      this.bits = 0;
      this.name = "";
      return this;
   }

   public final Message.Builder clone_2() {
      return this.clone();
   }

   /**
    * A NamedItem takes the direct merge through mergeItem; any other message goes through the base
    * class's descriptor-driven merge.
    */
   public final AbstractMessage.Builder mergeFrom(Message other) {
      if(other instanceof NamedItem) {
         this.mergeItem((NamedItem)other);
      } else {
         super.mergeFrom(other);
      }

      return this;
   }

   /**
    * super.clear drops the unknown fields; clearing bits as well keeps buildPartial from copying a
    * stale name.
    */
   public final GeneratedMessageV3.Builder clear() {
      super.clear();
      this.bits = 0;
      this.name = "";
      return this;
   }
}
