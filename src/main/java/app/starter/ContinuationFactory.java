package app.starter;

import app.coroutine.context.Continuation2;
import app.coroutine.context.ContinuationInterceptor;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.CoroutineContextElement;
import app.coroutines.FailedResult;
import app.functions.Processor;
import app.keys.ContextKeys;
import app.kotlinx.BaseContinuation;
import app.suspend.SuspendMarker;

/** Makes the first continuation of a coroutine body, and routes continuations through their interceptor. */
public final class ContinuationFactory {
    private ContinuationFactory() {
    }

    /**
     * A body written as a continuation class is asked for a fresh copy; any other function is
     * wrapped so that resuming calls it once with receiver and completion.
     */
    public static Continuation2 create(Continuation2 completion, Object receiver, Processor block) {
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(receiver, completion);
        }
        return new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object ignored) {
                Object result;
                try {
                    result = block.apply(receiver, completion);
                } catch (Throwable e) {
                    result = new FailedResult(e);
                }
                // A suspended function resumes completion itself later.
                if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                }
            }
        };
    }

    /** The continuation as the context's interceptor wraps it, or itself without an interceptor. */
    public static Continuation2 intercepted(Continuation2 continuation) {
        CoroutineContextElement interceptor = continuation.getContext().get(ContextKeys.interceptorKey);
        return interceptor instanceof ContinuationInterceptor ? ((ContinuationInterceptor) interceptor).interceptContinuation(continuation) : continuation;
    }
}
