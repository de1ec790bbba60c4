package tasks;

import app.measurement.AppInfo;
import app.measurement.ResultSender;
import app.measurement.ServiceClient;

/**
 * A task of the measurement service client, by kind; kind 20 answers the callback with the app
 * instance id the service gives for the app (none without a connected service).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final ServiceClient client;
    public final AppInfo appInfo;
    public final com.google.android.gms.internal.measurement.a1_2 callback;

    public IndexedRunnable(int kind, ServiceClient client, AppInfo appInfo, com.google.android.gms.internal.measurement.a1_2 callback) {
        this.kind = kind;
        this.client = client;
        this.appInfo = appInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String instanceId = null;
        if (client.service == null) {
            client.getLogger().error.logValue(appInfo.appId, "Failed to get app instance id. appId");
        } else {
            client.recordServiceActivity();
        }
        new ResultSender().sendString(callback, instanceId);
    }
}
