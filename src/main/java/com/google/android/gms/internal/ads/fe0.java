package com.google.android.gms.internal.ads;

/**
 * Releases an object that its owner handed out.
 */
public interface fe0 {
    void dispose(Object object);
}
