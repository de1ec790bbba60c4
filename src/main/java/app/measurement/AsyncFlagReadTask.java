/*
 * Runs one of several reads chosen by kind, each ending with a result routed through a shared
 * AtomicReference. Kind 0 sends the stored default event parameters to the measurement service,
 * and the reference goes with that call. Every other kind reads one test flag for the current app
 * id from the config and stores it in the reference. That read happens while holding the
 * reference's monitor, and notify runs in finally, so a thread waiting on the same reference wakes
 * even when the read throws.
 */
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import tasks.ServiceCallTask;

public final class AsyncFlagReadTask implements Runnable {
    public final int kind;
    public final MeasurementCore core;
    public final AtomicReference reference;

    public AsyncFlagReadTask(MeasurementCore core, AtomicReference reference, int kind) {
        this.kind = kind;
        this.core = core;
        this.reference = reference;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MeasurementCore core = this.core;
        AtomicReference reference = this.reference;
        if (kind == 0) {
            Bundle params = core.getPreferences().defaultEventParams.read();
            MeasurementServiceClient client = core.getServiceClient();
            // With no stored defaults, an empty Bundle is sent, so the service call always gets a
            // non-null parameter Bundle.
            if (params == null) {
                params = new Bundle();
            }
            client.checkOnWorkerThread();
            client.checkInitialized();
            // The reference is handed to ServiceCallTask rather than filled here, and this branch
            // issues no notify.
            client.enqueue(new ServiceCallTask(client, reference, client.getAppMetadata(false), params, 9));
        } else if (kind == 1) {
            // The value is set and notify is called under the same monitor a waiter must hold. A
            // caller that checks the reference before waiting therefore cannot miss the result.
            synchronized (reference) {
                try {
                    reference.set(core.getConfig().getString(core.getIdentity().getAppId(), Flags.STRING_TEST));
                } finally {
                    reference.notify();
                }
            }
        } else if (kind == 2) {
            synchronized (reference) {
                try {
                    reference.set(core.getConfig().getDouble(core.getIdentity().getAppId(), Flags.DOUBLE_TEST));
                } finally {
                    reference.notify();
                }
            }
        } else if (kind == 3) {
            synchronized (reference) {
                try {
                    reference.set(core.getConfig().getLong(core.getIdentity().getAppId(), Flags.LONG_TEST));
                } finally {
                    reference.notify();
                }
            }
        } else if (kind == 4) {
            synchronized (reference) {
                try {
                    reference.set(core.getConfig().getBoolean(core.getIdentity().getAppId(), Flags.BOOLEAN_TEST));
                } finally {
                    reference.notify();
                }
            }
        } else {
            synchronized (reference) {
                try {
                    reference.set(core.getConfig().getInt(core.getIdentity().getAppId(), Flags.INT_TEST));
                } finally {
                    reference.notify();
                }
            }
        }
    }
}
