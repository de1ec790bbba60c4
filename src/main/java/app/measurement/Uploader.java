package app.measurement;

import com.google.android.gms.common.util.Clock;

import crypto.AudioLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload side of measurement. Its components are made and initialized once, on the worker
 * thread (DispatchTask kind 5); expectedCount of them count themselves in initializedCount.
 * Tasks that wait for the upload to start are kept in pendingTasks.
 */
public final class Uploader {
    public final MeasurementHost host;
    public final Scheduler scheduler;
    public final MeasurementConfig uploadConfig;
    private final Logger logger = new Logger("FA");
    public List pendingTasks;
    public UploadMonitor uploadMonitor;
    public AudioLongClickListener database;
    public UploadPreferences uploadPreferences;
    public UploadScheduler uploadScheduler;
    public SessionTracker sessionTracker;
    public AudienceTracker audienceTracker;
    public UploadDispatcher uploadDispatcher;
    public int initializedCount;
    public final int expectedCount = 4;
    public boolean initialized;

    public Uploader(MeasurementHost host, Scheduler scheduler, MeasurementConfig uploadConfig) {
        this.host = host;
        this.scheduler = scheduler;
        this.uploadConfig = uploadConfig;
    }

    public static void requireComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public final void checkStarted() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public final Scheduler getScheduler() {
        return scheduler;
    }

    public final MeasurementConfig getUploadConfig() {
        return uploadConfig;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final Clock getClock() {
        return host.clock;
    }

    /** Runs, in order, the tasks that waited for the upload to start. */
    public final void processPendingTasks() {
        scheduler.checkWorkerThread();
        if (pendingTasks == null) {
            return;
        }
        List tasks = new ArrayList(pendingTasks);
        pendingTasks.clear();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }

    public final void startUploading() {
        checkStarted();
        processPendingTasks();
    }
}
