/*
 * Wraps one CoroutineContext as a ScopeSource and hands that same context back unchanged.
 */
package app.scope;

import app.coroutine.context.CoroutineContext;
import app.coroutines.ScopeSource;

/** A scope that is just a context. */
public final class ContextScope implements ScopeSource {
    public final CoroutineContext coroutineContext;

    public ContextScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        // String concatenation uses the context's own toString, so a null context prints as
        // "null".
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
