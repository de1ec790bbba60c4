package core;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;

import java.security.GeneralSecurityException;
import java.util.Map;

import crypto.DelegatingWrapper;

/**
 * One key type of a keyset: its type URL, its key material type, the factory of new keys, and
 * the primitives (by class) that a key of this type can be turned into.
 */
public abstract class SharedHelper {
    public final Map primitiveFactories;

    public SharedHelper(Map primitiveFactories) {
        this.primitiveFactories = primitiveFactories;
    }

    public abstract String getTypeUrl();

    public abstract KeyData.KeyMaterialType getMaterialType();

    public abstract DelegatingWrapper keyFactory();

    public abstract void validateKey(AbstractMessageLite key) throws GeneralSecurityException;

    public abstract Object getPrimitive(AbstractMessageLite key, Class primitiveClass) throws GeneralSecurityException;
}
