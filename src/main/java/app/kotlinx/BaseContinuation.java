package app.kotlinx;

import app.coroutine.context.Continuation2;
import app.coroutine.context.CoroutineContext;
import app.coroutines.FailedResult;
import app.suspend.SuspendMarker;

/**
 * The continuation of a suspending body: each resume runs invokeSuspend, and a finished body hands
 * its result to its completion. A failure travels as a FailedResult.
 */
public abstract class BaseContinuation implements Continuation2 {
    public final Continuation2 completion;

    public BaseContinuation(Continuation2 completion) {
        this.completion = completion;
    }

    /** Runs the body up to its next suspension; returns its result or COROUTINE_SUSPENDED. */
    protected abstract Object invokeSuspend(Object result);

    /** Makes a fresh continuation of this body for receiver; bodies that can be started override it. */
    public Continuation2 create(Object receiver, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    /**
     * Completions that are bodies themselves are resumed in this loop rather than by recursion, so
     * deep chains do not grow the stack.
     */
    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation2 next = current.completion;
            if (next == null) {
                throw new IllegalStateException("Trying to resume continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = new FailedResult(e);
            }
            if (!(next instanceof BaseContinuation)) {
                next.resumeWith(outcome);
                return;
            }
            current = (BaseContinuation) next;
            param = outcome;
        }
    }
}
