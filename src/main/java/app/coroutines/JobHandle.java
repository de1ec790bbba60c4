package app.coroutines;

import app.coroutine.context.CoroutineContextElement;

/** The job of a coroutine, stored in its context under ContextKeys.jobKey. */
public interface JobHandle extends CoroutineContextElement {
    boolean isActive();
}
