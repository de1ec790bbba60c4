// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Reports the display network type of a telephony callback to its tracker (5 stays 5). */
public final class qh0 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final gj0 tracker;

    public qh0(gj0 tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        gj0.g(tracker, 5);
    }
}
