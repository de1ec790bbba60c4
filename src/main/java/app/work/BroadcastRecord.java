package app.work;

import android.content.Intent;

import java.util.ArrayList;

/**
 * A local broadcast waiting on the hub's pending list until its handler delivers it: the intent
 * and the receiver records it matched. kind 2 is this role.
 */
public final class BroadcastRecord {
    public final int kind;
    public final Intent intent;
    public final ArrayList receivers;

    public BroadcastRecord(int kind, Intent intent, ArrayList receivers) {
        this.kind = kind;
        this.intent = intent;
        this.receivers = receivers;
    }
}
