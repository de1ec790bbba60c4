// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

/** A watcher told of a broadcast through d(); it counts them. */
public final class pc_2 {
    public int notified;

    public final void d() {
        notified++;
    }
}
