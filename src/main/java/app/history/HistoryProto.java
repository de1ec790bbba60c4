/*
 * Builds, at class load, the schema of the history file in code rather than from a serialized
 * descriptor. It declares one enum and two messages, validates them with FileDescriptor.buildFrom,
 * and publishes each message's descriptor together with a reflection accessor table. The published
 * fields are final statics set once in the static block, so a schema error makes the class
 * unusable.
 */
package app.history;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * The descriptors of the history messages, built from their schema: HistoryEvent (type 1, tags 2,
 * title 3, kind 4, url 5, referrer 6, flags 10) and HistoryTag (type 1, value 2).
 */
public final class HistoryProto {
    public static final Descriptors.Descriptor historyEventDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable historyEventFieldAccessorTable;
    public static final Descriptors.Descriptor historyTagDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable historyTagFieldAccessorTable;

    static {
        // The leading dot makes this a fully qualified name. It resolves to the enum declared in
        // this same file, under package app.history.
        String kindType = ".app.history.HistoryKind";
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("app/history/history.proto")
                .setPackage("app.history")
                .setSyntax("proto3")
                .addEnumType(EnumDescriptorProto.newBuilder().setName("HistoryKind")
                        .addValue(EnumValueDescriptorProto.newBuilder().setName("HISTORY_UNSPECIFIED").setNumber(0)))
                .addMessageType(DescriptorProto.newBuilder().setName("HistoryEvent")
                        .addField(field("type", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                        .addField(field("tags", 2, FieldDescriptorProto.Type.TYPE_STRING, true))
                        .addField(field("title", 3, FieldDescriptorProto.Type.TYPE_STRING, false))
                        .addField(field("kind", 4, FieldDescriptorProto.Type.TYPE_ENUM, false).setTypeName(kindType))
                        .addField(field("url", 5, FieldDescriptorProto.Type.TYPE_STRING, false))
                        .addField(field("referrer", 6, FieldDescriptorProto.Type.TYPE_STRING, false))
                        .addField(field("flags", 10, FieldDescriptorProto.Type.TYPE_ENUM, true).setTypeName(kindType)))
                .addMessageType(DescriptorProto.newBuilder().setName("HistoryTag")
                        .addField(field("type", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                        .addField(field("value", 2, FieldDescriptorProto.Type.TYPE_STRING, false)))
                .build();
        // Two message types are declared, HistoryEvent first and HistoryTag second. The
        // index-based lookups below depend on that order.
        Descriptors.FileDescriptor descriptor;
        try {
            // The dependency array is empty because the only referenced type, HistoryKind, is
            // declared in this file.
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // Thrown from a static initializer, this reaches callers as
            // ExceptionInInitializerError when the class first loads.
            throw new IllegalStateException(e);
        }
        // Index 0 is HistoryEvent because it was added to the file first.
        historyEventDescriptor = descriptor.getMessageTypes().get(0);
        // The seven camel-case names line up with the seven declared fields in declaration order,
        // from type (1) through flags (10).
        historyEventFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(historyEventDescriptor,
                new String[]{"Type", "Tags", "Title", "Kind", "Url", "Referrer", "Flags"});
        // Index 1 is HistoryTag, the second message added.
        historyTagDescriptor = descriptor.getMessageTypes().get(1);
        historyTagFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(historyTagDescriptor, new String[]{"Type", "Value"});
    }

    /**
     * Only the static fields are meant to be used, so no instances are made.
     */
    private HistoryProto() {
    }

    /**
     * Each field gets its own name as its JSON name. It is LABEL_REPEATED when repeated is true
     * and LABEL_OPTIONAL otherwise. Enum fields also need setTypeName, which the caller chains on.
     */
    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type, boolean repeated) {
        return FieldDescriptorProto.newBuilder().setName(name).setJsonName(name).setNumber(number).setType(type)
                .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
    }
}
