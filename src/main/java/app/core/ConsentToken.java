package app.core;

/**
 * The token that a ConsentLoader presents with its source.
 */
public final class ConsentToken {
}
