/*
 * Pairs a receiver with the intent filter it was registered with, plus registered and dead flags
 * that start false.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import app.base.DispatchReceiver;

public final class ReceiverRecord
{
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean registered;
    /**
     * When set, toString ends with DEAD, e.g. Receiver{r filter=f DEAD}.
     */
    public boolean dead;

    public ReceiverRecord(DispatchReceiver _receiver, IntentFilter _filter)
    {
        filter = _filter;
        receiver = _receiver;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder(128).append("Receiver{");
        builder.append(receiver);
        builder.append(" filter=");
        builder.append(filter);
        if(dead)
            builder.append(" DEAD");
        builder.append("}");
        return builder.toString();
    }
}
