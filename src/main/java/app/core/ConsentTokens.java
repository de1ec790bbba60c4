package app.core;

/**
 * Holds the one token shared by every ConsentLoader.
 */
public final class ConsentTokens {
    public static final ConsentToken shared = new ConsentToken();

    private ConsentTokens() {
    }
}
