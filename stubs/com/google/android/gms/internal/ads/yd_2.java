// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

/** Keeps the last state code it was given. */
public final class yd_2 {
    public int state;

    public final void c(int state) {
        this.state = state;
    }
}
