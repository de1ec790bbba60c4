// Stand-in for an internal class of a library: the registry of broadcast receivers that the app's
// merged receiver (app.base.DispatchReceiver, tag 3) dispatches to; the library itself is not part
// of this build. It holds only the member that the receiver reads.
package w4;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/** e: each registered receiver with the filter it was registered for. */
public final class f0_2 {
    public final Map<BroadcastReceiver, IntentFilter> e = new HashMap<>();
}
