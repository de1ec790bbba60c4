package com.google.android.gms.internal.measurement;

/**
 * A measurement message.
 */
public interface w6_2 {
}
