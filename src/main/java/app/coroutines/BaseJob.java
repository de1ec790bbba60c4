package app.coroutines;

import app.coroutine.context.ContextElement;
import app.keys.ContextKeys;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A job's life: new (not started), active, then complete with a final state, which is the result
 * or a FailedResult. It completes once.
 */
public abstract class BaseJob extends ContextElement implements JobHandle {
    private static final Object NEW = new Object();
    private static final Object ACTIVE = new Object();

    private final AtomicReference<Object> state;

    protected BaseJob(boolean active) {
        super(ContextKeys.jobKey);
        this.state = new AtomicReference<>(active ? ACTIVE : NEW);
    }

    @Override
    public final boolean isActive() {
        return this.state.get() == ACTIVE;
    }

    /** The final state once complete; before that, an internal marker. */
    public final Object state() {
        return this.state.get();
    }

    /** Moves a new job to active; false when it was not new. */
    protected final boolean activate() {
        return this.state.compareAndSet(NEW, ACTIVE);
    }

    /** Completes the job with proposed and returns it as the final state. */
    public final Object makeCompletingOnce(Object proposed) {
        while (true) {
            Object current = this.state.get();
            if (current != NEW && current != ACTIVE) {
                throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
            }
            if (this.state.compareAndSet(current, proposed)) {
                return proposed;
            }
        }
    }

    /** Why a job that is no longer active ended, as the exception that cancels its waiters. */
    public final CancellationException cancellationCause() {
        Object current = this.state.get();
        if (current == NEW || current == ACTIVE) {
            throw new IllegalStateException("Job is still new or active: " + this);
        }
        if (current instanceof FailedResult) {
            Throwable cause = ((FailedResult) current).cause;
            if (cause instanceof CancellationException) {
                return (CancellationException) cause;
            }
            CancellationException cancellation = new CancellationException(String.valueOf(cause.getMessage()));
            cancellation.initCause(cause);
            return cancellation;
        }
        return new CancellationException(getClass().getSimpleName() + " has completed normally");
    }
}
