// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged helpers (app.util.AudioUtils, app.kotlinx.SupportUtils) use.
package com.google.android.gms.internal.ads;

/** A shared marker object; kind tells the uses apart. */
public final class hx0 {
    public final int kind;

    public hx0(int kind) {
        this.kind = kind;
    }
}
