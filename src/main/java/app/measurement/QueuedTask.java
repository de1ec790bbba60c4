package app.measurement;

import java.util.concurrent.FutureTask;

/**
 * A task of a TaskWorker's queue. One that inherits priority runs at its thread's own priority;
 * the others at background priority.
 */
public final class QueuedTask extends FutureTask {
    public final boolean inheritPriority;

    public QueuedTask(Runnable task, boolean inheritPriority) {
        super(task, null);
        this.inheritPriority = inheritPriority;
    }
}
