package inject;

/**
 * Hands out one value on each get(); what the value is depends on the implementation.
 */
public interface ValueProvider {
    Object get();
}
