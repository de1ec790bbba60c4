package tasks;

import android.os.Bundle;

import app.measurement.AppInfo;
import app.measurement.ServiceClient;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A call to the measurement service, by kind: 1 brings the service up to date with the consent,
 * 9 sends the default event parameters and wakes the thread that waits on reference. Without a
 * connected service the call is logged as failed.
 */
public final class ServiceCallTask implements Runnable {
    public final ServiceClient client;
    public final AtomicReference reference;
    public final AppInfo appInfo;
    public final Bundle params;
    public final int kind;

    public ServiceCallTask(ServiceClient client, int kind) {
        this(client, null, null, null, kind);
    }

    public ServiceCallTask(ServiceClient client, AtomicReference reference, AppInfo appInfo, Bundle params, int kind) {
        this.client = client;
        this.reference = reference;
        this.appInfo = appInfo;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 9) {
            call("Failed to send consent settings to service");
            return;
        }
        synchronized (reference) {
            try {
                call("Failed to send default event parameters to service");
            } finally {
                reference.notify();
            }
        }
    }

    private void call(String failure) {
        if (client.service == null) {
            client.getLogger().error.log(failure);
            return;
        }
        client.recordServiceActivity();
    }
}
