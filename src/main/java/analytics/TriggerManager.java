/*
 * Queues trigger records, ordered by a value read from each record, and registers them one at a
 * time on the worker thread through the registrar function. registerNextTrigger polls the head
 * only while registering is false, then sets the flag and hands the registrar's future to a w0_2
 * callback run on config.worker. Nothing here clears registering, so later calls return at once
 * until it is set false again.
 */
package analytics;

import app.measurement.AppInfo;
import app.measurement.Logger;
import app.measurement.MeasurementConfig;
import app.measurement.ParcelableRecord;
import app.measurement.PersistedConfig;
import app.measurement.Scheduler;
import app.measurement.ValueExtractor;

import com.google.android.gms.internal.auth.w0_2;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.function.Function;

/**
 * Registers trigger URIs (ParcelableRecords) one at a time, oldest first, through registrar; each
 * registration reports to a w0_2 callback on the config's worker, which stores it, retries it
 * later or drops it. retryDelaySeconds is the current back-off.
 */
public final class TriggerManager {
    public final Scheduler scheduler;
    public final MeasurementConfig flags;
    public final AppInfo appInfo;
    public final PersistedConfig store;
    public final Config config;
    public final Function<ParcelableRecord, ListenableFuture> registrar;
    private final Logger logger = new Logger("FA");
    /**
     * PriorityQueue is not synchronized; registerNextTrigger reads it only after the worker-thread
     * check.
     */
    private final PriorityQueue pending = new PriorityQueue(Comparator.comparing(new ValueExtractor()));
    public boolean registering;
    public boolean backgroundFlag;
    /**
     * Back-off in seconds, starting at 1.
     */
    public int retryDelaySeconds = 1;
    /**
     * The constructor does not set this, so it is null until assigned.
     */
    public RetryTimer retryTimer;

    public TriggerManager(Scheduler scheduler, MeasurementConfig flags, AppInfo appInfo, PersistedConfig store, Config config, Function<ParcelableRecord, ListenableFuture> registrar) {
        this.scheduler = scheduler;
        this.flags = flags;
        this.appInfo = appInfo;
        this.store = store;
        this.config = config;
        this.registrar = registrar;
    }

    public final void checkOnWorkerThread() {
        scheduler.checkWorkerThread();
    }

    public final MeasurementConfig getFlags() {
        return flags;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final AppInfo appInfo() {
        return appInfo;
    }

    public final PriorityQueue getPending() {
        return pending;
    }

    public final PersistedConfig getStore() {
        return store;
    }

    /** Starts registering the oldest pending trigger, unless one is being registered. */
    public final void registerNextTrigger() {
        checkOnWorkerThread();
        // At most one registration is started at a time.
        if (registering) {
            return;
        }
        // poll removes the head, so the record leaves pending before its registration begins; on
        // an empty queue it returns null and nothing starts.
        ParcelableRecord next = (ParcelableRecord) pending.poll();
        if (next == null) {
            return;
        }
        registering = true;
        logger.verbose.logValue(next.label, "Registering trigger URI");
        // The callback receives 12, the record and this manager, and runs on config.worker when
        // the future completes.
        Futures.addCallback(registrar.apply(next), new w0_2(12, next, this), config.worker);
    }
}
