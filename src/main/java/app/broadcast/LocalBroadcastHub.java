/*
 * Keeps one process-wide hub that stores registrations in two maps, receivers to actions and
 * actions to receivers, plus a list of pending broadcasts, all created empty. Its handler is built
 * on the context's main looper and holds a reference to the hub.
 */
package app.broadcast;

import android.content.Context;

import app.base.ReceiverHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastHub
{
    public static final Object lock = new Object();
    public static LocalBroadcastHub instance;
    public final ArrayList pendingBroadcasts = new ArrayList();
    public final HashMap actionsByReceiver = new HashMap();
    public final HashMap receiversByAction = new HashMap();
    public final ReceiverHandler handler;
    public final Context context;

    public LocalBroadcastHub(Context context1)
    {
        context = context1;
        handler = new ReceiverHandler(this, context.getMainLooper(), 1);
    }

    // Single shared instance, bound to the application context
    public static LocalBroadcastHub getInstance(Context context)
    {
        // Both the null check and the creation run inside the lock, so concurrent first calls
        // still build only one hub.
        synchronized(lock)
        {
            if(instance == null)
                instance = new LocalBroadcastHub(context.getApplicationContext());
            return instance;
        }
    }

}
