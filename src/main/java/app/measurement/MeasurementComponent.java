package app.measurement;

/**
 * A part of the measurement runtime: it works once initialized, on its scheduler's worker thread.
 */
public abstract class MeasurementComponent {
    public final Scheduler scheduler;
    private boolean initialized;

    protected MeasurementComponent(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkWorkerThread() {
        scheduler.checkWorkerThread();
    }
}
