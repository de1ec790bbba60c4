// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver and the native ad
// loaders) call.
package com.google.android.gms.internal.ads;

/** The adapter source an ad loader is built with; it creates nothing here. */
public final class op {
}
