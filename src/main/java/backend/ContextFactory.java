package backend;

/**
 * Makes the creation contexts that transport backends are built with.
 */
public final class ContextFactory {
}
