package app.keys;

import app.coroutine.context.CoroutineContextKey;

/** The keys of the two context elements that the coroutine helpers look up: the job and the interceptor. */
public final class ContextKeys implements CoroutineContextKey {
    public static final ContextKeys jobKey = new ContextKeys("Job");
    public static final ContextKeys interceptorKey = new ContextKeys("ContinuationInterceptor");

    private final String name;

    private ContextKeys(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
