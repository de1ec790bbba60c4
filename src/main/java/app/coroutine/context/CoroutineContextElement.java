package app.coroutine.context;

/** One element of a coroutine context, which is itself a context holding just that element. */
public interface CoroutineContextElement extends CoroutineContext {
    CoroutineContextKey getKey();
}
