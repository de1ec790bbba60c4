package com.google.android.gms.internal.measurement;

/** A measurement config of one app, as stored. */
public final class u2_2 {
}
