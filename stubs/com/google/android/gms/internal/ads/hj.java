// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged helpers (app.util.AudioUtils, app.kotlinx.SupportUtils) use.
package com.google.android.gms.internal.ads;

/** A setting: its default value, its kind and the key it is read under. */
public final class hj {
    public final String defaultValue;
    public final int kind;
    public final String key;

    public hj(String defaultValue, int kind, String key) {
        this.defaultValue = defaultValue;
        this.kind = kind;
        this.key = key;
    }
}
