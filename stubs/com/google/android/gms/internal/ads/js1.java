// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

/** Reads a broadcast: the result is the intent's action. */
public final class js1 {

    public static Object c(Context context, Intent intent, p51 first, ns1 second) {
        return intent.getAction();
    }
}
