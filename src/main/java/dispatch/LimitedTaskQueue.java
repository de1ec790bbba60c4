package dispatch;

import coroutines.Dispatcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Tasks that run on a dispatcher through a limited number of workers; a worker takes the next
 * task until none is left. runningUpdater counts the running workers.
 */
public final class LimitedTaskQueue {
    public static final AtomicIntegerFieldUpdater runningUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedTaskQueue.class, "runningWorkers");
    public volatile int runningWorkers;
    public final Dispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public LimitedTaskQueue(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next task, or null when the queue is empty. */
    public final Runnable nextTask() {
        return queue.poll();
    }
}
