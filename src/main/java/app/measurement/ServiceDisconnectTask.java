/*
 * Reacts to a measurement service connection change, as chosen by kind. Kind 0 clears the client's
 * service reference and calls onServiceReset. Any other kind, on the worker thread, clears a
 * still-set service, logs the disconnect along with the measurement service component name, and
 * starts a reconnect.
 */
package app.measurement;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
    public final int kind;
    public final MeasurementServiceConnection connection;

    public ServiceDisconnectTask(MeasurementServiceConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MeasurementServiceConnection connection = this.connection;
        if (kind != 0) {
            MeasurementServiceClient client = connection.client;
            ComponentName componentName = new ComponentName(client.getContext(), "com.google.android.gms.measurement.AppMeasurementService");
            client.checkOnWorkerThread();
            // If service is already null, nothing is logged and no reconnect starts, so repeated
            // runs do not stack up connection attempts.
            if (client.service != null) {
                client.service = null;
                client.getLog().debug.logValue(componentName, "Disconnected from device MeasurementService");
                client.checkOnWorkerThread();
                client.connectToService();
                return;
            }
            return;
        }
        MeasurementServiceClient client = connection.client;
        client.service = null;
        client.onServiceReset();
    }
}
