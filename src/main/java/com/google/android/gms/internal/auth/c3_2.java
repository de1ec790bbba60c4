package com.google.android.gms.internal.auth;

import com.google.android.gms.internal.ads.g9_2;

/**
 * How messages of one type are handled: a hashes, e compares, zzd makes a new message, f merges
 * other into message, c makes it immutable, g tells whether it is initialized, d reads it from
 * bytes[start, end).
 */
public interface c3_2 {
    int a(Object message);

    boolean e(Object message, Object other);

    Object zzd();

    void f(Object message, Object other);

    void c(Object message);

    boolean g(Object message);

    void d(Object message, byte[] bytes, int start, int end, g9_2 registers);
}
