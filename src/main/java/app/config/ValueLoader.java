package app.config;

/**
 * Loads a set of values, such as a provider's key/value pairs.
 */
public interface ValueLoader {
    Object loadData();
}
