package app.coroutines;

import app.coroutine.context.Continuation2;
import app.coroutine.context.CoroutineContext;
import app.scope.ScopedContinuation;
import app.starter.ContinuationFactory;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs a block on another dispatcher. decision is 0 while undecided, 1 once the caller has
 * suspended and 2 once the result came first; whoever moves it from 0 decides who delivers the
 * result.
 */
public class DispatchingCoroutine extends ScopedContinuation {
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(DispatchingCoroutine.class, "decision");

    public volatile int decision;

    public DispatchingCoroutine(Continuation2 uCont, CoroutineContext context) {
        super(uCont, context);
    }

    /** A result before the caller suspended is read by the caller; after, it resumes the caller on its dispatcher. */
    @Override
    protected void afterResume(Object state) {
        while (true) {
            int current = this.decision;
            if (current == 1) {
                ContinuationFactory.intercepted(this.uCont).resumeWith(state);
                return;
            }
            if (current != 0) {
                throw new IllegalStateException("Already resumed");
            }
            if (decisionUpdater.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }
}
