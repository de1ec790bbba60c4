package app.ads;

/**
 * Hands out the value that an implementation holds or makes.
 */
public interface AdHolderSupport {
    Object get();
}
