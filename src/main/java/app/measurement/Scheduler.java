package app.measurement;

import java.util.concurrent.Semaphore;

/**
 * Runs measurement work on its threads: workerThread for its tasks, networkThread for network
 * calls. threadPermits lets at most two of them run at once; threadLock guards both fields.
 */
public final class Scheduler {
    public final Object threadLock = new Object();
    public final Semaphore threadPermits = new Semaphore(2);
    public TaskWorker workerThread;
    public TaskWorker networkThread;
    private final Logger logger = new Logger("FA");

    public final Logger getLogger() {
        return logger;
    }

    public final void checkWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
