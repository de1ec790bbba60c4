package com.google.android.gms.internal.ads;

/**
 * Told that a load failed.
 */
public interface w8_2 {
    void a(y8_2 error);
}
