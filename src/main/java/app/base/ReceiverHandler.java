package app.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.broadcast.LocalBroadcastHub;
import app.broadcast.ReceiverRecord;
import app.work.l_2;

/**
 * Delivers the hub's pending local broadcasts on its looper (message 1): each to the receivers it
 * matched, skipping receivers unregistered in the meantime.
 */
public final class ReceiverHandler extends Handler {
    public final LocalBroadcastHub hub;
    public final int kind;

    public ReceiverHandler(LocalBroadcastHub hub, Looper looper, int kind) {
        super(looper);
        this.hub = hub;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
            return;
        }
        while (true) {
            l_2[] broadcasts;
            synchronized (hub.actionsByReceiver) {
                int size = hub.pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                broadcasts = new l_2[size];
                hub.pendingBroadcasts.toArray(broadcasts);
                hub.pendingBroadcasts.clear();
            }
            for (l_2 broadcast : broadcasts) {
                for (Object item : broadcast.receivers) {
                    ReceiverRecord record = (ReceiverRecord) item;
                    if (!record.dead) {
                        record.receiver.onReceive(hub.context, broadcast.intent);
                    }
                }
            }
        }
    }
}
