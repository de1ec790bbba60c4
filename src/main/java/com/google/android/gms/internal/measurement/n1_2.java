package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/**
 * Registers an event listener's wrapper with the client's service (kind 2), on the client's own
 * thread. Without a connected service there is nothing to register with.
 */
public final class n1_2 implements Runnable {
    public final m1_2 client;
    public final k1_2 wrapper;
    public final int kind;

    public n1_2(m1_2 client, k1_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public final void run() {
        m1_2.Service service = client.i;
        if (service == null) {
            Log.w(client.a, "Measurement service not connected; event listener not registered.");
            return;
        }
        try {
            service.registerOnMeasurementEventListener(wrapper);
        } catch (RemoteException e) {
            Log.w(client.a, "Failed to register event listener.", e);
        }
    }
}
