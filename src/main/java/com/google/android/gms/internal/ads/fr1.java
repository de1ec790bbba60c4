package com.google.android.gms.internal.ads;

/**
 * A resource that can be released: k() frees what it holds.
 */
public interface fr1 {
    void k();
}
