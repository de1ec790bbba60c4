package torrevo;

/**
 * Message holding a key size and a version.
 */
public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.a0_2 {
  public KeyFormat(){} // no-args Constructor

  public static KeyFormatBuilder newBuilder() {
    return (KeyFormatBuilder) DEFAULT_INSTANCE.i();
  }

  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int keySize_;
  /**
   * key_size = 2;
   * @return The keySize.
   */
  public final int getKeySize() {
    return this.keySize_;
  }

  /**
   * key_size = 2;
   * @param keyFormat The message to update.
   * @param keySize The keySize to set.
   */
  public static void setKeySize(KeyFormat keyFormat, int keySize) {
    keyFormat.keySize_ = keySize;
  }

  public static final int VERSION_FIELD_NUMBER = 3;
  private int version_;

  @Override
  public final Object j(com.google.crypto.tink.shaded.protobuf.z_2 method) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new com.google.crypto.tink.shaded.protobuf.h1_2(DEFAULT_INSTANCE, "", new Object[] { "keySize_", "version_" });
      case 3:
        return new KeyFormat();
      case 4:
        return new KeyFormatBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        com.google.crypto.tink.shaded.protobuf.d1_2 parser = PARSER;
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.crypto.tink.shaded.protobuf.y_2();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  } // end j()

  private static final KeyFormat DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new KeyFormat();
    com.google.crypto.tink.shaded.protobuf.a0_2.u(KeyFormat.class, DEFAULT_INSTANCE);
  } // end static


  public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.k_2 data, com.google.crypto.tink.shaded.protobuf.r_2 extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.g0_2 {
    return (KeyFormat) com.google.crypto.tink.shaded.protobuf.a0_2.s(DEFAULT_INSTANCE, data, extensionRegistry);
  } // end parseFrom()

  public static KeyFormat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.crypto.tink.shaded.protobuf.d1_2 PARSER;
} // end class KeyFormat
