// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

/** A value a broadcast is read with. */
public final class ns1 {
}
