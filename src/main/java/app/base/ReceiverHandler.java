/*
 * Drains the hub's pending broadcast queue in batches on this handler's looper and calls onReceive
 * on each matched receiver with the hub's context. The queue is shared with the code that posts
 * broadcasts and is guarded by the hub's actionsByReceiver lock. Receiver callbacks run outside
 * that lock.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.broadcast.LocalBroadcastHub;
import app.broadcast.ReceiverRecord;
import app.work.BroadcastRecord;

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
        // Loops until the queue is empty, so broadcasts added while receivers run are delivered in
        // this same message.
        while (true) {
            BroadcastRecord[] broadcasts;
            synchronized (hub.actionsByReceiver) {
                int size = hub.pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                broadcasts = new BroadcastRecord[size];
                hub.pendingBroadcasts.toArray(broadcasts);
                // The queue is copied and cleared under the lock, and the copy is delivered after
                // the lock is released.
                hub.pendingBroadcasts.clear();
            }
            for (BroadcastRecord broadcast : broadcasts) {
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
