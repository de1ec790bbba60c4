package app.core;

/**
 * Loads the consent state from its source with the shared token.
 */
public final class ConsentLoader {
    public final ConsentSource source;
    public final ConsentToken token;

    public ConsentLoader(ConsentSource source, ConsentToken token) {
        this.source = source;
        this.token = token;
    }
}
