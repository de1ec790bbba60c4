package core;

import com.google.crypto.tink.shaded.protobuf.b_2;

import java.security.GeneralSecurityException;
import java.util.Map;

import crypto.DelegatingWrapper;
import torrevo.MaterialType;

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

    public abstract MaterialType getMaterialType();

    public abstract DelegatingWrapper keyFactory();

    public abstract void validateKey(b_2 key) throws GeneralSecurityException;

    public abstract Object getPrimitive(b_2 key, Class primitiveClass) throws GeneralSecurityException;
}
