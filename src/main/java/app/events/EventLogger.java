package app.events;

/**
 * Starts the named thread that logged events are handled on; true once it runs.
 */
public interface EventLogger {
    boolean startThread(String name);
}
