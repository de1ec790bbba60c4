/*
 * Holds one history event as a protobuf message with string fields type, title, url and referrer,
 * a repeated string list tags, an enum number kind and a repeated enum list flags. They are
 * written as fields 1 (type), 2 (tags), 3 (title), 4 (kind), 5 (url), 6 (referrer) and 10 (flags),
 * in that order. Each string field holds either a String or an undecoded ByteString, and its
 * getter decodes and caches it on first read. getSerializedSize memoizes the total byte count and
 * also stores the packed flags length that writeTo needs, so writeTo calls it before writing
 * anything.
 */
package app.history;

import com.applovin.impl.mediation.ads.e_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import text.NameBuilder;

public final class HistoryEvent extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message; toBuilder tests identity with it to skip copying, and
     * getDefaultInstanceForType returns it.
     */
    public static final HistoryEvent defaultInstance = new HistoryEvent();
    public static final KindConverter kindConverter = new KindConverter();
    public static final HistoryParser parser = new HistoryParser(2);
    /**
     * Enum numbers of repeated field 10, written packed with one length prefix rather than a tag
     * per element.
     */
    public List<Integer> flags;
    /**
     * Byte count of the packed flags payload, set by getSerializedSize and read by writeTo for the
     * length prefix; it is stale until getSerializedSize runs.
     */
    public int flagsSerializedSize;
    /**
     * Enum number for field 4; a value equal to HISTORY_UNSPECIFIED's number is neither sized nor
     * written.
     */
    public int kind = 0;
    /**
     * -1 means not yet checked and 1 means initialized, as isInitialized reads it.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Holds a String or ByteString; volatile so a String cached by a getter on one thread is seen
     * by others.
     */
    public volatile Object referrer = "";
    public LazyStringList tags;
    public volatile Object title = "";
    public volatile Object type = "";
    public volatile Object url = "";

    /**
     * Puts every field at its empty value: empty strings, kind 0, and empty tags and flags lists.
     */
    public HistoryEvent() {
        this.memoizedIsInitialized = -1;
        this.type = "";
        this.tags = LazyStringArrayList.EMPTY;
        this.title = "";
        this.kind = 0;
        this.url = "";
        this.referrer = "";
        this.flags = Collections.emptyList();
    }

    /** The builder parent under a name that HistoryEventBuilder, outside this class, can use. */
    public interface Parent extends GeneratedMessageV3.BuilderParent {
    }

    /**
     * Hands the builder to the library base constructor and marks initialization as not yet
     * checked.
     */
    public HistoryEvent(GeneratedMessageV3.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * A String is returned directly; a ByteString is decoded as UTF-8 once and the String stored
     * back, so later calls skip decoding.
     */
    public final String getUrl() {
        Object obj = this.url;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.url = stringUtf8;
        return stringUtf8;
    }

    /**
     * Same decode-and-cache path as getUrl.
     */
    public final String getReferrer() {
        Object obj = this.referrer;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.referrer = stringUtf8;
        return stringUtf8;
    }

    /**
     * Same decode-and-cache path as getUrl.
     */
    public final String getTitle() {
        Object obj = this.title;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.title = stringUtf8;
        return stringUtf8;
    }

    @Override
    public final HistoryEventBuilder toBuilder() {
        // The empty instance has nothing to copy, so a fresh builder stands for it.
        if (this == defaultInstance) {
            return new HistoryEventBuilder();
        }
        HistoryEventBuilder builder = new HistoryEventBuilder();
        builder.mergeHistoryEvent(this);
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types are left to the base class comparison.
        if (!(obj instanceof HistoryEvent)) {
            return super.equals(obj);
        }
        HistoryEvent historyEvent = (HistoryEvent) obj;
        // Strings are compared through their getters, so a String and an undecoded ByteString with
        // the same text match.
        return getType().equals(historyEvent.getType())
                && this.tags.equals(historyEvent.tags)
                && getTitle().equals(historyEvent.getTitle())
                && this.kind == historyEvent.kind
                && getUrl().equals(historyEvent.getUrl())
                && getReferrer().equals(historyEvent.getReferrer())
                && this.flags.equals(historyEvent.flags)
                && this.unknownFields.equals(historyEvent.unknownFields);
    }

    /**
     * Same decode-and-cache path as getUrl.
     */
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
        // -1 means not computed; once stored the size is reused, which holds only while the
        // message is not changed after building.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Empty strings add nothing, as proto3 omits default values.
        int computeStringSize = !GeneratedMessageV3.isStringEmpty(this.type) ? GeneratedMessageV3.computeStringSize(1, this.type) + 0 : 0;
        int i2 = 0;
        for (int i3 = 0; i3 < this.tags.size(); i3++) {
            i2 = NameBuilder.addStringSize(this.tags, i3, i2);
        }
        // One key byte is added per tag, since field 2's key 18 fits in a single varint byte; i2
        // is the running total the helper returns over the entries.
        int size = (this.tags.size() * 1) + computeStringSize + i2;
        if (!GeneratedMessageV3.isStringEmpty(this.title)) {
            size += GeneratedMessageV3.computeStringSize(3, this.title);
        }
        // For kind 3, field 4 costs 1 key byte plus 1 value byte, 2 bytes in all.
        if (this.kind != HistoryKind.HISTORY_UNSPECIFIED.getNumber()) {
            size += CodedOutputStream.computeEnumSize(4, this.kind);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.url)) {
            size += GeneratedMessageV3.computeStringSize(5, this.url);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.referrer)) {
            size += GeneratedMessageV3.computeStringSize(6, this.referrer);
        }
        // Payload bytes only; an enum number below 128 takes one byte.
        int i4 = 0;
        for (int i5 = 0; i5 < this.flags.size(); i5++) {
            i4 += CodedOutputStream.computeEnumSizeNoTag(this.flags.get(i5));
        }
        int i6 = size + i4;
        // For flags [1, 2] the payload is 2 bytes, plus 1 key byte and 1 length byte, giving 4; an
        // empty list adds nothing.
        if (!new Internal.ListAdapter<>(this.flags, kindConverter).isEmpty()) {
            i6 = i6 + 1 + CodedOutputStream.computeUInt32SizeNoTag(i4);
        }
        // Kept so writeTo can write the length prefix without summing again.
        this.flagsSerializedSize = i4;
        int serializedSize = this.unknownFields.getSerializedSize() + i6;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public final int hashCode() {
        // 0 means not computed, so a hash that is truly 0 is recomputed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Seeded from the descriptor's hash, so messages of different types with equal fields tend
        // to hash apart.
        int hashCode = ((HistoryProto.historyEventDescriptor.hashCode() + 779) * 37 + 1) * 53;
        int hashCode2 = getType().hashCode() + hashCode;
        // Tags, like flags below, are mixed in only when non-empty.
        if (this.tags.size() > 0) {
            hashCode2 = this.tags.hashCode() + NameBuilder.mixHash(hashCode2, 37, 2, 53);
        }
        int titleHash = NameBuilder.mixHash(hashCode2, 37, 3, 53);
        int kindHash = e_2.j(((getTitle().hashCode() + titleHash) * 37 + 4) * 53, this.kind, 37, 5, 53);
        int urlHash = ((getUrl().hashCode() + kindHash) * 37 + 6) * 53;
        int kind2 = getReferrer().hashCode() + urlHash;
        if (this.flags.size() > 0) {
            kind2 = this.flags.hashCode() + NameBuilder.mixHash(kind2, 37, 10, 53);
        }
        // Unknown fields are folded in last, so events differing only in unrecognized wire data
        // hash differently.
        int hashCode3 = (kind2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HistoryProto.historyEventFieldAccessorTable.ensureFieldAccessorsInitialized(HistoryEvent.class, (Class) HistoryEventBuilder.class);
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
        // Starts from the empty instance, so the builder begins blank.
        return defaultInstance.toBuilder();
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new HistoryEvent();
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fills flagsSerializedSize, which the packed length prefix below depends on; without this
        // call the prefix could be stale.
        getSerializedSize();
        // Fields go out in ascending number order with defaults skipped, matching
        // getSerializedSize term by term.
        if (!GeneratedMessageV3.isStringEmpty(this.type)) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.type);
        }
        // the helper writes tag i as field 2 and returns the next index
        for (int i = 0; i < this.tags.size(); i = NameBuilder.writeStringAndAdvance(this.tags, i, codedOutputStream, 2, i, 1)) {
        }
        if (!GeneratedMessageV3.isStringEmpty(this.title)) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.title);
        }
        if (this.kind != HistoryKind.HISTORY_UNSPECIFIED.getNumber()) {
            codedOutputStream.writeEnum(4, this.kind);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.url)) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.url);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.referrer)) {
            GeneratedMessageV3.writeString(codedOutputStream, 6, this.referrer);
        }
        // 82 is the packed tag of field 10
        if (new Internal.ListAdapter<>(this.flags, kindConverter).size() > 0) {
            // 10 * 8 + 2 = 82: the field number shifted left by 3, with wire type 2 for
            // length-delimited data.
            codedOutputStream.writeUInt32NoTag(82);
            codedOutputStream.writeUInt32NoTag(this.flagsSerializedSize);
        }
        // Values follow with no per-element tag; an empty list writes nothing.
        for (int i2 = 0; i2 < this.flags.size(); i2++) {
            codedOutputStream.writeEnumNoTag(this.flags.get(i2));
        }
        // Unknown fields kept from parsing are written after the known ones.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent's markDirty is passed as a method reference, so the new builder can report
        // edits to its parent.
        return new HistoryEventBuilder(parent::markDirty);
    }
}
