package crypto;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;

import java.security.GeneralSecurityException;

import keys.KeyHandle;
import pool.PoolItem;

/**
 * isEnabled returns the fixed flag. Every other abstract method does nothing or returns null.
 */
public final class EnabledWrapper extends DelegatingWrapper {
    public final boolean enabled;

    /**
     * The key handle becomes the delegate and may be null.
     */
    public EnabledWrapper(KeyHandle keyHandle, boolean enabled) {
        super(keyHandle);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final PoolItem newInstance() {
        return null;
    }

    @Override
    public final void validateKey(com.google.crypto.tink.shaded.protobuf.b_2 message) throws GeneralSecurityException {
    }

    @Override
    public final a0_2 deserialize(com.google.crypto.tink.shaded.protobuf.b_2 message) {
        return null;
    }

    @Override
    public final a0_2 parseProto(com.google.crypto.tink.shaded.protobuf.k_2 input) throws g0_2 {
        return null;
    }

    @Override
    public final String transformValue(String value) {
        return null;
    }
}
