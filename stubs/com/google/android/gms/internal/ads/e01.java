// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

/** Holds the two values a broadcast is read with (i, j) and the last result c() was given. */
public final class e01 {
    public Object i;
    public Object j;
    public Object result;

    public final void c(Object result) {
        this.result = result;
    }
}
