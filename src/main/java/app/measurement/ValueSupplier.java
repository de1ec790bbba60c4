/*
 * Produces one value on demand; FlagHolder reads flags through it, and FlagProvider implements it.
 */
package app.measurement;

public interface ValueSupplier {
    Object getValue();
}
