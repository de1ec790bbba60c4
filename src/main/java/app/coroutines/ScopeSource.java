package app.coroutines;

import app.coroutine.context.CoroutineContext;

/** Something that coroutines are launched in: it gives the context they inherit. */
public interface ScopeSource {
    CoroutineContext getCoroutineContext();
}
