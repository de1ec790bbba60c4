// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

import android.os.Build;

/** a: the device's API level. */
public final class to0 {
    public static final int a = Build.VERSION.SDK_INT;
}
