package com.google.android.gms.internal.ads;

/** The values a message reader hands between its decoding steps. */
public final class g9_2 {
}
