// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver and the native ad
// loaders) call.
package com.google.android.gms.internal.ads;

/** Wraps the listener that a native ad loader reports loaded ads to (kind 1). */
public final class im {
    public final Object listener;
    public final int kind;

    public im(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
