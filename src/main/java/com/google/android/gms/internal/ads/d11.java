package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * The start-up state of the ad adapters, by adapter class name.
 */
public interface d11 {
    Map g();
}
