/*
 * Static helpers that throw a NullPointerException naming the missing argument, and compare two
 * longs.
 */
package util;

/** Argument checks and comparisons for the date-time classes. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /**
     * Returns the value itself so the check can sit inside an assignment.
     */
    public static Object requireNonNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    public static int compareLongs(long first, long second) {
        return Long.compare(first, second);
    }
}
