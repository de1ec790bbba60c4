package inject;

/**
 * A source of one value, read with get().
 */
public interface Provider extends ValueProvider {
}
