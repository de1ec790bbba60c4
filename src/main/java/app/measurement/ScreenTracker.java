/*
 * Records the newest screen, the one before it and the change time, then queues a kind-2
 * DispatchTask carrying the new screen; the service client runs it at once when connected or holds
 * it until a connection.
 */
package app.measurement;

import android.os.Bundle;

/** Keeps the current screen and tells the measurement service when it changes. */
public final class ScreenTracker extends MeasurementComponent implements Component {
    public final ServiceClient serviceClient;
    public ScreenInfo current;
    public ScreenInfo previous;
    public long changedAt;

    public ScreenTracker(Scheduler scheduler, ServiceClient serviceClient) {
        super(scheduler);
        this.serviceClient = serviceClient;
    }

    public final void updateScreen(ScreenInfo screen, ScreenInfo previousScreen, long timestamp, boolean fromActivity, Bundle params) {
        // Throws off the worker thread before any field changes.
        checkWorkerThread();
        this.current = screen;
        this.previous = previousScreen;
        this.changedAt = timestamp;
        serviceClient.enqueueServiceTask(new DispatchTask(2, serviceClient, screen));
    }
}
