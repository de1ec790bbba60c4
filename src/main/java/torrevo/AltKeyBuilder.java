package torrevo;

public final class AltKeyBuilder extends com.google.crypto.tink.shaded.protobuf.x_2 implements com.google.crypto.tink.shaded.protobuf.x0_2 {
    // Constructor with the default instance
    public AltKeyBuilder() {
        super(AltKey.getDefaultInstance());
    }

    @Override
    public final Object clone() {
        return c_5();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.a0_2 getDefaultInstanceForType() {
        return b;
    }
}
