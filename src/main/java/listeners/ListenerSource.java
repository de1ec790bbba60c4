package listeners;

/**
 * Where a callback finds the listeners it hands results to.
 */
public interface ListenerSource {
}
