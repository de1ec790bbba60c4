package app.core;

/**
 * Told when a consent step is done.
 */
public interface ConsentCallback {
    void e();
}
