/*
 * Builds AltKey messages, starting from AltKey's default instance and leaving state handling to
 * the protobuf-lite base builder.
 */
package torrevo;

public final class AltKeyBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    // Constructor with the default instance
    public AltKeyBuilder() {
        // Each new builder starts from the shared default message.
        super(AltKey.getDefaultInstance());
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }
}
