/*
 * Each instance owns one SHA-256 MessageDigest for reuse through a Glide factory pool. getVerifier
 * hands the pool the StateVerifier it uses to check the instance's recycled state.
 */
package cache;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A pooled SHA-256 digest for hashing cache keys.
 */
public final class DigestHolder implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    public final StateVerifier verifier = StateVerifier.newInstance();

    public DigestHolder() {
        try {
            this.messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this failure is wrapped as unchecked
            // rather than declared.
            throw new RuntimeException(e);
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
