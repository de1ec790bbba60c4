/*
 * Contract for a byte-array transform, keyed by an int, that may fail with
 * GeneralSecurityException.
 */
package crypto2;

import java.security.GeneralSecurityException;

public interface Transformer {
    byte[] transform(int i, byte[] data) throws GeneralSecurityException;
}
