package torrevo;

/**
 * Builder for {@link KeyFormat}.
 */
public final class KeyFormatBuilder extends com.google.crypto.tink.shaded.protobuf.x_2 implements com.google.crypto.tink.shaded.protobuf.x0_2 {
  // Constructs a builder with the default instance
  public KeyFormatBuilder() {
    super(KeyFormat.getDefaultInstance());
  }

  @Override
  public final Object clone() {
    return c_5();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.a0_2 getDefaultInstanceForType() {
    return b;
  }

} // end class KeyFormatBuilder
