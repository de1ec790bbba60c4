/*
 * Runs submitted runnables one after another on a delegate executor. execute wraps each command in
 * a kind 0 TaskRunnable and queues it. scheduleNext takes the queue head into active and hands it
 * to the delegate. Each wrapper calls scheduleNext in a finally block after its command, so the
 * next task starts only after the previous one returns or throws. In this class the queue and
 * active are touched only while holding lock.
 */
package app.base;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/** Executor that passes queued tasks to the delegate one at a time. */
public final class SerialExecutor implements Executor {
    public final int mode;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor delegate;
    /**
     * active holds the wrapper handed to the delegate that has not yet finished; null means the
     * chain is idle and the next execute must start it.
     */
    public Runnable active;

    public SerialExecutor(AppExecutor delegate) {
        // mode is always 0 from this constructor, so execute and scheduleNext take their first
        // branch.
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = delegate;
    }

    private void enqueue(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (lock) {
            tasks.offer(new TaskRunnable(0, this, command));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    private final void runNextTask() {
        synchronized (lock) {
            Object o;
            Object o1 = o = tasks.poll();
            Runnable runnable = active = (Runnable) o;
            if (o1 != null) {
                delegate.execute(runnable);
            }
        }
    }

    public final void scheduleNext() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    // poll returns null on an empty queue, so active becomes null and nothing is
                    // dispatched until the next execute.
                    Runnable runnable = (Runnable) tasks.poll();
                    active = runnable;
                    if (runnable != null) {
                        delegate.execute(runnable);
                    }
                    return;
                }
            default:
                runNextTask();
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    tasks.add(new TaskRunnable(0, this, runnable));
                    // Java locks are reentrant, so scheduleNext can take lock again here. If two
                    // commands arrive quickly, the first finds active null and is dispatched at
                    // once, while the second is only queued and is started by the first wrapper's
                    // finally block.
                    if (active == null) {
                        scheduleNext();
                    }
                    return;
                }
            default:
                enqueue(runnable);
                return;
        }
    }
}
