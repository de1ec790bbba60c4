package torrevo;

/**
 * Builder for {@link KeyFormat}.
 */
public final class KeyFormatBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder implements com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
  // Constructs a builder with the default instance
  public KeyFormatBuilder() {
    super(KeyFormat.getDefaultInstance());
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder clone() {
    return super.clone();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
    return super.getDefaultInstanceForType();
  }

} // end class KeyFormatBuilder
