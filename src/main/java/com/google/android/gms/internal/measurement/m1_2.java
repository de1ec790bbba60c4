package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client of the measurement service: a is its log tag, e the registered event listeners (as
 * pairs of listener and wrapper), i the service once connected (null before), and f runs its
 * work, in order, on its own thread.
 */
public final class m1_2 {
    public final String a;
    public final List e = new ArrayList();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile Service i;

    public m1_2(String tag) {
        this.a = tag;
    }

    public final void f(Runnable task) {
        executor.execute(task);
    }

    /**
     * The calls the measurement service takes.
     */
    public interface Service {
        void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean interceptable, long timestamp)
                throws RemoteException;

        void registerOnMeasurementEventListener(k1_2 listener) throws RemoteException;
    }
}
