/*
 * Accumulates HistoryEvent fields from another message or from wire bytes, then produces the
 * message. Scalar and string fields are copied only when their presence bit is set. The tags and
 * flags lists are handed over and frozen, and ensureTagsMutable and ensureFlagsMutable copy them
 * again before the next write.
 */
package app.history;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable builder for HistoryEvent. bitField marks the fields that are set: 1 type, 2 tags,
 * 4 title, 8 kind, 16 url, 32 referrer; 64 marks a flags list of this builder's own.
 */
public final class HistoryEventBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField;
    public Object type = "";
    public LazyStringArrayList tags = LazyStringArrayList.emptyList();
    public Object title = "";
    public int kind = 0;
    public Object url = "";
    public Object referrer = "";
    /**
     * Starts as the shared immutable empty list; bit 64 stays clear until ensureFlagsMutable makes
     * a private ArrayList.
     */
    public List<Integer> flags = Collections.emptyList();

    public HistoryEventBuilder() {
    }

    public HistoryEventBuilder(HistoryEvent.Parent builderParent) {
        super(builderParent);
    }

    @Override
    public final Message build() {
        HistoryEvent buildPartial = buildPartial();
        // build rejects an uninitialized message that buildPartial would return as is.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
    }

    /** The lists are frozen and shared with the message; the builder copies them before its next change. */
    @Override
    public final HistoryEvent buildPartial() {
        HistoryEvent historyEvent = new HistoryEvent(this);
        if ((this.bitField & 1) != 0) {
            historyEvent.type = this.type;
        }
        // Freezes the builder's list in place so the message can share it; the next tag added sees
        // isModifiable false and copies.
        this.tags.makeImmutable();
        historyEvent.tags = this.tags;
        if ((this.bitField & 4) != 0) {
            historyEvent.title = this.title;
        }
        if ((this.bitField & 8) != 0) {
            historyEvent.kind = this.kind;
        }
        if ((this.bitField & 16) != 0) {
            historyEvent.url = this.url;
        }
        if ((this.bitField & 32) != 0) {
            historyEvent.referrer = this.referrer;
        }
        // Wrapping clears bit 64, so the next flags change copies into a new ArrayList rather than
        // mutating the list the message now holds.
        if ((this.bitField & 64) != 0) {
            this.flags = Collections.unmodifiableList(this.flags);
            this.bitField &= ~64;
        }
        historyEvent.flags = this.flags;
        onBuilt();
        return historyEvent;
    }

    private void ensureTagsMutable() {
        // Bit 2 is set even when no copy is needed, marking the tags as set.
        if (!this.tags.isModifiable()) {
            this.tags = new LazyStringArrayList(this.tags);
        }
        this.bitField |= 2;
    }

    private void ensureFlagsMutable() {
        // Bit 64, not the list's type, tells whether the list is this builder's own; neither the
        // empty list nor an unmodifiable wrapper has it.
        if ((this.bitField & 64) == 0) {
            this.flags = new ArrayList<>(this.flags);
            this.bitField |= 64;
        }
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return HistoryEvent.defaultInstance;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return HistoryProto.historyEventFieldAccessorTable.ensureFieldAccessorsInitialized(HistoryEvent.class, (Class) HistoryEventBuilder.class);
    }

    @Override
    public final AbstractMessage.Builder mergeFrom(Message message) {
        if (message instanceof HistoryEvent) {
            mergeHistoryEvent((HistoryEvent) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    /** Set fields of historyEvent replace this builder's; its tags and flags are appended. */
    public final void mergeHistoryEvent(HistoryEvent historyEvent) {
        // Merging the default instance changes nothing, so this returns before onChanged.
        if (historyEvent == HistoryEvent.defaultInstance) {
            return;
        }
        // A source field counts as set only when it is non-empty or non-zero, so an empty title
        // never erases this builder's title.
        if (!historyEvent.getType().isEmpty()) {
            this.type = historyEvent.type;
            this.bitField |= 1;
        }
        // Repeated fields accumulate: merging tags [a] into [b] gives [b, a].
        if (!historyEvent.tags.isEmpty()) {
            ensureTagsMutable();
            this.tags.addAll(historyEvent.tags);
        }
        if (!historyEvent.getTitle().isEmpty()) {
            this.title = historyEvent.title;
            this.bitField |= 4;
        }
        if (historyEvent.kind != 0) {
            this.kind = historyEvent.kind;
            this.bitField |= 8;
        }
        if (!historyEvent.getUrl().isEmpty()) {
            this.url = historyEvent.url;
            this.bitField |= 16;
        }
        if (!historyEvent.getReferrer().isEmpty()) {
            this.referrer = historyEvent.referrer;
            this.bitField |= 32;
        }
        if (!historyEvent.flags.isEmpty()) {
            ensureFlagsMutable();
            this.flags.addAll(historyEvent.flags);
        }
        // Unknown fields of the source are carried over with the known ones.
        super.mergeUnknownFields(historyEvent.getUnknownFields());
        onChanged();
    }

    /** Reads fields until the end of input; flags come packed (tag 82) or one by one (tag 80). */
    @Override
    public final AbstractMessage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        extensionRegistryLite.getClass();
        try {
            while (true) {
                // A tag is the field number shifted left by three, plus the wire type. So 10 is
                // field 1 length-delimited, 32 is field 4 varint, 80 is field 10 varint and 82 is
                // field 10 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input.
                    case 0:
                        return this;
                    case 10:
                        this.type = input.readStringRequireUtf8();
                        this.bitField |= 1;
                        break;
                    case 18:
                        String tagValue = input.readStringRequireUtf8();
                        ensureTagsMutable();
                        this.tags.add(tagValue);
                        break;
                    case 26:
                        this.title = input.readStringRequireUtf8();
                        this.bitField |= 4;
                        break;
                    case 32:
                        this.kind = input.readEnum();
                        this.bitField |= 8;
                        break;
                    case 42:
                        this.url = input.readStringRequireUtf8();
                        this.bitField |= 16;
                        break;
                    case 50:
                        this.referrer = input.readStringRequireUtf8();
                        this.bitField |= 32;
                        break;
                    case 80:
                        int flag = input.readEnum();
                        ensureFlagsMutable();
                        this.flags.add(flag);
                        break;
                    case 82:
                        // pushLimit bounds reading to the packed payload's length; readEnum runs
                        // until those bytes are used up, then popLimit restores the outer limit. A
                        // length of 3 with bytes 1, 2, 3 adds three flags.
                        int limit = input.pushLimit(input.readRawVarint32());
                        ensureFlagsMutable();
                        while (input.getBytesUntilLimit() > 0) {
                            this.flags.add(input.readEnum());
                        }
                        input.popLimit(limit);
                        break;
                    default:
                        // parseUnknownField stores unknown tags and returns false on an end-group
                        // tag, which ends this message.
                        if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                            return this;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the parse error wraps one, otherwise the
            // protocol exception itself.
            throw e.unwrapIOException();
        } finally {
            // Runs in finally, so a partial parse still notifies the parent builder of the fields
            // already merged.
            onChanged();
        }
    }
}
