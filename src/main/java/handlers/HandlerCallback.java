package handlers;

import android.os.Handler;
import android.os.Message;

import app.work.ComponentRegistry;

/**
 * The main-thread handler's callback of a ComponentRegistry built with kind 7: message 0 (a time
 * out) flushes the registry; other messages are left to the handler.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        ((ComponentRegistry) owner).flush();
        return true;
    }
}
