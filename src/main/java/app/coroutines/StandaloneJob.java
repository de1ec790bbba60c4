package app.coroutines;

import app.coroutine.context.CoroutineContext;

/** A coroutine launched on its own, as a collector of a scope. */
public class StandaloneJob extends LaunchedCoroutine {
    public StandaloneJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
