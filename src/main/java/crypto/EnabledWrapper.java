/*
 * Pairs a possibly null AudioLongClickListener delegate with a fixed flag that isEnabled reports,
 * so checkCharSequenceAt answers with that flag whenever the listener is absent or its match
 * result is neither 0 nor 1.
 */
package crypto;

import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import pool.PoolItem;

public final class EnabledWrapper extends DelegatingWrapper {
    public final boolean enabled;

    public EnabledWrapper(AudioLongClickListener keyHandle, boolean enabled) {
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

    /**
     * Accepts every message without throwing; the other hooks here all return null.
     */
    @Override
    public final void validateKey(AbstractMessageLite message) throws GeneralSecurityException {
    }

    @Override
    public final GeneratedMessageLite deserialize(AbstractMessageLite message) {
        return null;
    }

    @Override
    public final GeneratedMessageLite parseProto(ByteString input) throws InvalidProtocolBufferException {
        return null;
    }

    @Override
    public final String transformValue(String value) {
        return null;
    }
}
