package app.suspend;

/** The value a suspending call returns instead of its result when it has suspended. */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
