package app.task;

import crypto.AudioLongClickListener;

/** Runs calls again by retryAlgorithm, each attempt scheduled on scheduler. */
public class OperationCallback {
    public final AudioLongClickListener retryAlgorithm;
    public final Object scheduler;

    public OperationCallback(AudioLongClickListener retryAlgorithm, Object scheduler) {
        this.retryAlgorithm = retryAlgorithm;
        this.scheduler = scheduler;
    }
}
