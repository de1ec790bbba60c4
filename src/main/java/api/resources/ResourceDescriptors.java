/*
 * Builds a proto3 file descriptor for four messages when the class loads, validates it, and stores
 * each message's descriptor with a field accessor table for reflection-based access. The static
 * block must finish before any field is read. A schema error surfaces as an
 * ExceptionInInitializerError that wraps the IllegalStateException thrown below.
 */
package api.resources;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * The descriptors of the resource messages, built from their schema: NameMessage, AltNameMessage
 * and NamedItem (name 1) and ListRequest (name 4, filter 1, pageSize 2, pageToken 3).
 */
public final class ResourceDescriptors {
    public static final Descriptors.Descriptor nameMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable nameMessageAccessorTable;
    public static final Descriptors.Descriptor altNameMessageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable altNameMessageAccessorTable;
    public static final Descriptors.Descriptor namedItemDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable namedItemFieldAccessorTable;
    public static final Descriptors.Descriptor listRequestDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable listRequestFieldAccessorTable;

    static {
        // Message types are indexed in the order they are added, so reordering these calls changes
        // which descriptor get(0) to get(3) returns below. In ListRequest, name is declared first
        // although its number is 4.
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("api/resources/resources.proto")
                .setPackage("api.resources")
                .setSyntax("proto3")
                .addMessageType(DescriptorProto.newBuilder().setName("NameMessage")
                        .addField(field("name", 1, FieldDescriptorProto.Type.TYPE_STRING)))
                .addMessageType(DescriptorProto.newBuilder().setName("AltNameMessage")
                        .addField(field("name", 1, FieldDescriptorProto.Type.TYPE_STRING)))
                .addMessageType(DescriptorProto.newBuilder().setName("NamedItem")
                        .addField(field("name", 1, FieldDescriptorProto.Type.TYPE_STRING)))
                .addMessageType(DescriptorProto.newBuilder().setName("ListRequest")
                        .addField(field("name", 4, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("filter", 1, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("page_size", 2, FieldDescriptorProto.Type.TYPE_INT32).setJsonName("pageSize"))
                        .addField(field("page_token", 3, FieldDescriptorProto.Type.TYPE_STRING).setJsonName("pageToken")))
                .build();
        Descriptors.FileDescriptor descriptor;
        try {
            // No dependencies are passed, so the schema can refer only to its own types. It uses
            // only string and int32 scalars.
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // Wrapped in an unchecked exception because a static initializer cannot throw a
            // checked one.
            throw new IllegalStateException(e);
        }
        nameMessageDescriptor = descriptor.getMessageTypes().get(0);
        nameMessageAccessorTable = new GeneratedMessageV3.FieldAccessorTable(nameMessageDescriptor, new String[]{"Name"});
        altNameMessageDescriptor = descriptor.getMessageTypes().get(1);
        altNameMessageAccessorTable = new GeneratedMessageV3.FieldAccessorTable(altNameMessageDescriptor, new String[]{"Name"});
        namedItemDescriptor = descriptor.getMessageTypes().get(2);
        namedItemFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(namedItemDescriptor, new String[]{"Name"});
        listRequestDescriptor = descriptor.getMessageTypes().get(3);
        // The camel-case names pair with fields by declaration order, not by field number. Name
        // goes with name (number 4), Filter with filter (1), and so on, so this array must follow
        // the addField order above.
        listRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(listRequestDescriptor,
                new String[]{"Name", "Filter", "PageSize", "PageToken"});
    }

    /**
     * Private, so the class exists only for its static fields.
     */
    private ResourceDescriptors() {
    }

    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type) {
        // Sets the JSON name to the plain name. A caller that needs camel case, such as page_size
        // becoming pageSize, calls setJsonName again on the returned builder, and that later value
        // wins. Every field is a singular optional scalar.
        return FieldDescriptorProto.newBuilder().setName(name).setJsonName(name).setNumber(number).setType(type)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
    }
}
