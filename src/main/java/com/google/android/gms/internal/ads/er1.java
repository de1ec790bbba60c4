package com.google.android.gms.internal.ads;

/**
 * The request that an ads.AdHolder may be made for; the holder keeps only its value.
 */
public final class er1 {
}
