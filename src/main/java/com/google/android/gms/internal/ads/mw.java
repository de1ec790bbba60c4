package com.google.android.gms.internal.ads;

/**
 * Takes the failure of a load, handed on through b.
 */
public interface mw {
    void b(y8_2 error);
}
