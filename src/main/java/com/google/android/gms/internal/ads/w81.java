package com.google.android.gms.internal.ads;

/**
 * Told how a future ended: b with its result, m with its failure.
 */
public interface w81 {
    void b(Object result);

    void m(Throwable error);
}
