/*
 * Byte sequence backed by an array but limited to its first length bytes: d checks the index
 * against that length, while g reads the array directly.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.internal.ads.tr1;

public final class u1 extends x1_2 {
    public final int f;

    public u1(byte[] bytes, int length) {
        super(bytes);
        w1_2.k(0, length, bytes.length);
        this.f = length;
    }

    @Override
    public final int h() {
        return this.f;
    }

    @Override
    public final void m() {
    }

    @Override
    public final byte d(int index) {
        int length = this.f;
        // The OR is negative when index is below zero or at least length; for example, length 4
        // and index 4 give 4 - 5 = -1 and the second message.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(tr1.p("Index < 0: ", index));
            } else {
                throw new ArrayIndexOutOfBoundsException(tr1.r("Index > length: ", index, ", ", length));
            }
        }
        byte b = this.d[index];
        return b;
    }

    @Override
    public final byte g(int index) {
        byte b = this.d[index];
        return b;
    }
}
