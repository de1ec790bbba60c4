/*
 * Holds a list request with four fields (filter as field 1, pageSize 2, pageToken 3, name 4) and
 * converts it to and from protobuf wire form. ListRequestBuilder fills an instance through
 * buildPartial, and toBuilder or newBuilderForType go back the other way through the builder's
 * mergeItem. Each string field may hold a ByteString until its getter decodes it and caches the
 * String. Serialized size and hash are memoized on first use, so writeTo and getSerializedSize
 * must skip the same default values (empty string, zero).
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

public final class ListRequest extends
   GeneratedMessageV3 implements MessageOrBuilder {

   /**
    * Shared empty message: toBuilder and newBuilderForType start from it, and the builder's
    * mergeItem treats it as having nothing to merge.
    */
   public static final ListRequest DEFAULT_INSTANCE = new ListRequest();

   public static final HistoryParser PARSER = new HistoryParser(7);

   /**
    * Holds either a String or a ByteString; getName replaces a ByteString with its decoded String
    * on first read, and volatile makes that replacement visible to other threads.
    */
   public volatile Object name = "";

   public volatile Object filter = "";

   public int pageSize = 0;

   public volatile Object pageToken = "";

   /**
    * Cache for isInitialized: -1 means not yet checked, 1 initialized, 0 not.
    */
   public byte memoizedIsInitialized = (byte)-1;

   /** The builder parent under a name that ListRequestBuilder, outside this class, can use. */
   public interface Parent extends GeneratedMessageV3.BuilderParent {
   }

   public ListRequest(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * Both branches return a fresh builder; only a non-default message needs its fields merged in,
    * because the default carries nothing a new builder lacks.
    */
   public final ListRequestBuilder toBuilder() {
      ListRequestBuilder builder;
      if(this == DEFAULT_INSTANCE) {
         builder = new ListRequestBuilder();
      } else {
         builder = new ListRequestBuilder();
         builder.mergeItem(this);
      }
      return builder;
   }

   /**
    * Compares through the getters, so a field held as a ByteString in one message and as a String
    * in the other still matches. pageSize is compared as a raw int, and unknown fields must also
    * agree; objects of any other type go to the base class comparison.
    */
   public final boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof ListRequest)) {
         return super.equals(obj);
      } else {
         ListRequest other = (ListRequest)obj;
         if(!this.getName().equals(other.getName())) {
            return false;
         } else if(!this.getFilter().equals(other.getFilter())) {
            return false;
         } else if(this.pageSize != other.pageSize) {
            return false;
         } else if(!this.getPageToken().equals(other.getPageToken())) {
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
    * Decodes a ByteString value as UTF-8 and writes the String back into the field, so later reads
    * skip the conversion.
    */
   public final String getFilter() {
      Object ref = this.filter;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         String bs = ((ByteString)ref).toStringUtf8();
         this.filter = bs;
         return bs;
      }
   }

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

   public final String getPageToken() {
      Object ref = this.pageToken;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         String bs = ((ByteString)ref).toStringUtf8();
         this.pageToken = bs;
         return bs;
      }
   }

   public final Parser getParserForType() {
      return PARSER;
   }

   /**
    * Treats -1 as not yet computed. A field counts only when it is non-default, as in writeTo;
    * e.g. only filter "ab" set gives 1 tag byte + 1 length byte + 2 data bytes = 4, plus any
    * unknown fields.
    */
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if(!isStringEmpty(this.filter)) {
            size += computeStringSize(1, this.filter);
         }

         if(this.pageSize != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.pageSize);
         }

         if(!isStringEmpty(this.pageToken)) {
            size += computeStringSize(3, this.pageToken);
         }

         if(!isStringEmpty(this.name)) {
            size += computeStringSize(4, this.name);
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
    * A memoized 0 means not computed, so a hash that comes out as exactly 0 is recomputed on every
    * call. Starting from the descriptor's hash, each field mixes in as hash*37 + field number,
    * then hash*53 + value hash.
    */
   public final int hashCode() {
      int hash = this.memoizedHashCode;
      if(hash != 0) {
         return hash;
      } else {
         hash = 779 + ResourceDescriptors.listRequestDescriptor.hashCode();
         hash = hash * 37 + 4;
         hash = hash * 53 + this.getName().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getFilter().hashCode();
         hash = hash * 37 + 2;
         hash = com.applovin.impl.mediation.ads.e_2.j(hash * 53, this.pageSize, 37, 3, 53);
         hash = hash + this.getPageToken().hashCode();
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public final FieldAccessorTable internalGetFieldAccessorTable() {
      return ResourceDescriptors.listRequestFieldAccessorTable.ensureFieldAccessorsInitialized(ListRequest.class, (Class) ListRequestBuilder.class);
   }

   /**
    * No field is required, so a message that has not been checked yet is marked initialized and
    * reported as such.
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
      return DEFAULT_INSTANCE.toBuilder();
   }

   public final Object newInstance(UnusedPrivateParameter unused) {
      return new ListRequest();
   }

   /**
    * Writes fields in field-number order, skipping empty strings and a zero pageSize, so a default
    * message writes only its unknown fields.
    */
   public final void writeTo(CodedOutputStream output) throws IOException {
      if(!isStringEmpty(this.filter)) {
         writeString(output, 1, this.filter);
      }

      if(this.pageSize != 0) {
         output.writeInt32(2, this.pageSize);
      }

      if(!isStringEmpty(this.pageToken)) {
         writeString(output, 3, this.pageToken);
      }

      if(!isStringEmpty(this.name)) {
         writeString(output, 4, this.name);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * These empty strings are the defaults that buildPartial keeps for any field the builder never
    * set.
    */
   public ListRequest() {
      this.name = "";
      this.filter = "";
      this.pageToken = "";
   }

   /**
    * The _2 methods return the same default instance and builders under MessageLite types.
    */
   public final MessageLite getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
   }

   public final MessageLite.Builder newBuilderForType_2() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public final MessageLite.Builder toBuilder_2() {
      return this.toBuilder();
   }

   /**
    * The method reference adapts the base BuilderParent into ListRequest.Parent, so changes in the
    * new builder mark the enclosing parent builder dirty.
    */
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
      return new ListRequestBuilder(builderParent::markDirty);
   }
}
