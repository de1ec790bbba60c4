package check;

/**
 * The check that AudioFileDao's source role runs before it refuses to be built. Nothing beyond the
 * call is known of it, so it checks nothing.
 */
public final class Guard {
    public static void check() {
    }
}
