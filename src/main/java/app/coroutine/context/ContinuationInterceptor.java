package app.coroutine.context;

/**
 * The element under ContextKeys.interceptorKey: it wraps a continuation so that its resumption
 * runs where the interceptor chooses, for example on a dispatcher's thread.
 */
public interface ContinuationInterceptor extends CoroutineContextElement {
    Continuation2 interceptContinuation(Continuation2 continuation);
}
