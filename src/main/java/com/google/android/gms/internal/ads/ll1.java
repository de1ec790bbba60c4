package com.google.android.gms.internal.ads;

/**
 * Receives the events of a load (such as g70 for a result, o0_2 for a failure).
 */
public interface ll1 {
    void a1(Object event);
}
