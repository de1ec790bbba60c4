package com.google.android.gms.internal.measurement;

/**
 * The "internal.platform" module that a rule scope can require.
 */
public final class o1_2 implements n_2 {
}
