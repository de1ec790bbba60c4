/*
 * Holds the given array itself, not a copy, so later changes to that array show through d, g and
 * h.
 */
package com.google.android.gms.internal.auth;

/** Bytes held whole in an array, d. */
public class x1_2 extends w1_2 {
    public final byte[] d;

    public x1_2(byte[] bytes) {
        // Makes a null array fail at construction.
        bytes.getClass();
        this.d = bytes;
    }

    @Override
    public byte d(int index) {
        return d[index];
    }

    @Override
    public byte g(int index) {
        return d[index];
    }

    @Override
    public int h() {
        return d.length;
    }

    public void m() {
    }
}
