package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * The task that hands one event to the measurement client's service, stamped with the time it
 * was made. Without a connected service the event is dropped.
 */
public final class v1_2 implements Runnable {
    public final m1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;
    public final long timestamp;

    public v1_2(m1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public void run() {
        if (client.i == null) {
            return;
        }
        try {
            client.i.logEvent(origin, name, params, fromApp, true, timestamp);
        } catch (android.os.RemoteException e) {
            android.util.Log.w(client.a, "Failed to log event.", e);
        }
    }
}
