/*
 * Holds a message with one string field, name (field 1), and converts it to and from protobuf wire
 * form; the name is written only when it is non-empty. The field may hold a ByteString until
 * getName decodes it and caches the String. Size and hash are memoized on first use. newBuilder,
 * toBuilder and newBuilderForType hand out NamedItemBuilder instances that are either empty or
 * filled from this message through mergeItem.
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

public final class NamedItem extends
   GeneratedMessageV3 implements MessageOrBuilder {

   /**
    * Shared empty message; newBuilder starts from it, and NamedItemBuilder.mergeItem skips it as
    * having nothing to merge.
    */
   public static final NamedItem DEFAULT_INSTANCE = new NamedItem();

   public static final HistoryParser PARSER = new HistoryParser(6);

   /**
    * Holds a String or a ByteString; volatile lets the String cached by getName be seen across
    * threads.
    */
   public volatile Object name = "";

   /**
    * Cache for isInitialized: -1 means not yet checked, 1 initialized, 0 not.
    */
   public byte memoizedIsInitialized = (byte)-1;

   /** The builder parent under a name that NamedItemBuilder, outside this class, can use. */
   public interface Parent extends GeneratedMessageV3.BuilderParent {
   }

   public NamedItem(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public static NamedItemBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Both branches create a fresh builder; only a non-default message has a name worth merging in.
    */
   public final NamedItemBuilder toBuilder() {
      NamedItemBuilder builder;
      if(this == DEFAULT_INSTANCE) {
         builder = new NamedItemBuilder();
      } else {
         builder = new NamedItemBuilder();
         builder.mergeItem(this);
      }
      return builder;
   }

   /**
    * Compares names through getName, so String and ByteString forms of the same text are equal;
    * unknown fields must match too.
    */
   public final boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof NamedItem)) {
         return super.equals(obj);
      } else {
         NamedItem other = (NamedItem)obj;
         if(!this.getName().equals(other.getName())) {
            return false;
         } else if(!this.unknownFields.equals(other.unknownFields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * A ByteString value is decoded as UTF-8 once and stored back, so later calls return the cached
    * String.
    */
   public final String getName() {
      Object ref = this.name;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         String bs = ((ByteString)ref).toStringUtf8();
         this.name = bs;
         return bs;
      }
   }

   public final Parser getParserForType() {
      return PARSER;
   }

   /**
    * Treats -1 as not yet computed. E.g. name "abc" costs 1 tag byte + 1 length byte + 3 data
    * bytes = 5, and an empty name costs nothing.
    */
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(!isStringEmpty(this.name)) {
            size += computeStringSize(1, this.name);
         }

         size = size + this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * A memoized 0 means not computed, so a hash of exactly 0 is recomputed on each call; the name
    * mixes in as hash*37 + 1, then hash*53 + the name's hash.
    */
   public final int hashCode() {
      int hash = this.memoizedHashCode;
      if(hash != 0) {
         return hash;
      } else {
         hash = 779 + ResourceDescriptors.namedItemDescriptor.hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getName().hashCode();
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public final FieldAccessorTable internalGetFieldAccessorTable() {
      return ResourceDescriptors.namedItemFieldAccessorTable.ensureFieldAccessorsInitialized(NamedItem.class, (Class) NamedItemBuilder.class);
   }

   /**
    * No field is required, so the first check stores 1 and reports true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized == 1) {
         return true;
      } else if(isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public final Message.Builder newBuilderForType() {
      return newBuilder();
   }

   public final Object newInstance(UnusedPrivateParameter unused) {
      return new NamedItem();
   }

   /**
    * Skips an empty name, so a default message writes only its unknown fields, in step with
    * getSerializedSize.
    */
   public final void writeTo(CodedOutputStream output) throws IOException {
      if(!isStringEmpty(this.name)) {
         writeString(output, 1, this.name);
      }

      this.unknownFields.writeTo(output);
   }

   public NamedItem() {
      this.name = "";
   }

   public final MessageLite getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite.Builder newBuilderForType_2() {
      return newBuilder();
   }

   public final MessageLite.Builder toBuilder_2() {
      return this.toBuilder();
   }

   /**
    * Adapts the base BuilderParent through markDirty, so changes in the nested builder flag its
    * parent.
    */
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
      return new NamedItemBuilder(builderParent::markDirty);
   }
}
