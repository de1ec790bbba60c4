package coroutines;

import dispatch.LimitedTaskQueue;

/** Where a LimitedTaskQueue's worker runs: it may ask to have the worker handed back. */
public interface Dispatcher {
    boolean isDispatchNeeded();

    void dispatch(LimitedTaskQueue queue, Runnable worker);
}
