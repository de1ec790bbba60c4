package app.coroutines;

import app.coroutine.context.Continuation2;
import app.coroutine.context.CoroutineContext;
import app.functions.Processor;
import app.starter.ContinuationFactory;

import java.util.concurrent.CancellationException;

/**
 * A coroutine: a job that is also the completion of its body. Its context is the parent context
 * with this job in place of the parent's. A failure of a launched body that nobody awaits goes to
 * the thread's uncaught-exception handler.
 */
public class LaunchedCoroutine extends BaseJob implements Continuation2, ScopeSource {
    public final CoroutineContext context;

    public LaunchedCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        afterResume(makeCompletingOnce(result));
    }

    protected void afterResume(Object state) {
        if (state instanceof FailedResult && !(((FailedResult) state).cause instanceof CancellationException)) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, ((FailedResult) state).cause);
        }
    }

    /**
     * Mode 1, the default and the only one the app uses, starts block with receiver through the
     * context's interceptor. A failure while starting completes this coroutine with it.
     */
    public final void start(int mode, Object receiver, Processor block) {
        if (mode != 1) {
            throw new IllegalArgumentException("Unsupported start mode: " + mode);
        }
        activate();
        try {
            // The first resume only starts the body, which does not read the value.
            ContinuationFactory.intercepted(ContinuationFactory.create(this, receiver, block)).resumeWith(null);
        } catch (Throwable e) {
            resumeWith(new FailedResult(e));
        }
    }
}
