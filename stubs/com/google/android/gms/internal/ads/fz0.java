// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged helpers (app.util.AudioUtils, app.kotlinx.SupportUtils) use.
package com.google.android.gms.internal.ads;

/** a: whether script calls are logged (off). */
public final class fz0 {
    public static final Boolean a = Boolean.FALSE;
}
