/*
 * Parses wire bytes into one of six message types, picked by an integer kind fixed at
 * construction. Each call looks up that type's default instance, takes a fresh builder from it and
 * merges the input into the builder. The result is returned unchecked through buildPartial.
 */
package app.history;

import api.resources.AltNameMessage;
import api.resources.ListRequest;
import api.resources.NameMessage;
import api.resources.NamedItem;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Parses one message type from the wire, chosen by kind: 2 HistoryEvent, 3 HistoryTag,
 * 4 NameMessage, 5 AltNameMessage, 6 NamedItem, 7 ListRequest. A failed parse carries what was read.
 */
public final class HistoryParser extends AbstractParser {
    public final int kind;

    public HistoryParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The prototype is resolved on every call. An unsupported kind throws
        // IllegalStateException before any input is read.
        Message.Builder builder = prototype().newBuilderForType();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The builder's state at the point of failure is attached to the exception, so the
            // caller gets the fields merged so far.
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            // Plain I/O errors are wrapped as the protobuf exception, so callers handle a single
            // exception type.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial returns without an initialization check.
        return builder.buildPartial();
    }

    private Message prototype() {
        switch (this.kind) {
            case 2:
                return HistoryEvent.defaultInstance;
            case 3:
                return HistoryTag.defaultInstance;
            case 4:
                return NameMessage.DEFAULT_INSTANCE;
            case 5:
                return AltNameMessage.DEFAULT_INSTANCE;
            case 6:
                return NamedItem.DEFAULT_INSTANCE;
            case 7:
                return ListRequest.DEFAULT_INSTANCE;
            default:
                throw new IllegalStateException("No message for parser kind " + this.kind);
        }
    }
}
