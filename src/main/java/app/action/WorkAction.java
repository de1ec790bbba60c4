package app.action;

/** A deferred piece of work, such as enqueueing a request when no work of its name exists. */
public interface WorkAction {
    void execute();
}
