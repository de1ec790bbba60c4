package torrevo;

/**
 * Message holding a key size and a version.
 */
public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
  public KeyFormat(){} // no-args Constructor

  public static KeyFormatBuilder newBuilder() {
    return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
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
  protected final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u000b\u0003\u000b", new Object[] { "keySize_", "version_" });
      case 3:
        return new KeyFormat();
      case 4:
        return new KeyFormatBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
  } // end static


  public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    return (KeyFormat) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  } // end parseFrom()

  public static KeyFormat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER;
} // end class KeyFormat
