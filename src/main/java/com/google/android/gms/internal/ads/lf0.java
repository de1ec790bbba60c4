package com.google.android.gms.internal.ads;

/**
 * Where the signal generator reports its events to.
 */
public final class lf0 {
}
