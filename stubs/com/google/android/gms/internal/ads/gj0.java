// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

/** Keeps the last network type code reported to it. */
public final class gj0 {
    public int networkType;

    public static void g(gj0 tracker, int networkType) {
        tracker.networkType = networkType;
    }
}
