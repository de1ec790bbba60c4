package app.core;

/**
 * Where a ConsentLoader reads the consent state from.
 */
public interface ConsentSource {
}
