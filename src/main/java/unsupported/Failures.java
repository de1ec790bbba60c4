package unsupported;

/**
 * For the roles that must never be built.
 */
public final class Failures {
    public static void raise() {
        throw new UnsupportedOperationException();
    }
}
