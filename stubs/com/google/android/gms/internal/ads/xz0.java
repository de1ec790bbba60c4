// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged receiver (app.base.DispatchReceiver) calls.
package com.google.android.gms.internal.ads;

/** Screen state: b is true while the screen is off; a() records each change with c. */
public final class xz0 {
    public boolean b;
    public Object c;
    public boolean lastScreenOff;
    public Object lastValue;

    public final void a(boolean screenOff, Object value) {
        lastScreenOff = screenOff;
        lastValue = value;
    }
}
