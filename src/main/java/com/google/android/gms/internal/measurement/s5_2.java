package com.google.android.gms.internal.measurement;

/**
 * An immutable run of bytes of a measurement message; l() is its length.
 */
public final class s5_2 {
    public final byte[] bytes;

    public s5_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int l() {
        return bytes.length;
    }
}
