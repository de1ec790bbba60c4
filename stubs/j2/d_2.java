// Stand-in for an internal class of a library that the app's merged receiver
// (app.base.DispatchReceiver, tag 1) hands broadcasts to; the library itself is not part of this
// build. It holds only the member that the receiver calls.
package j2;

import android.content.Intent;

/** Keeps the last broadcast handed to it. */
public final class d_2 {
    public Intent lastIntent;

    public final void g(Intent intent) {
        this.lastIntent = intent;
    }
}
