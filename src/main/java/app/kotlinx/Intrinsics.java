/*
 * Static checks that throw on null or negative input. Both null checks trim the resulting trace,
 * so it starts at the code that called them.
 */
package app.kotlinx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Null and argument checks that the compiled code calls, and the trimming of their stack traces. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // The exception is created inside this method, so the top frame belongs to Intrinsics
            // and gets removed. Example: frames [Intrinsics.checkNotNullParameter, Caller.run,
            // Main.main] give last = 0, leaving [Caller.run, Main.main].
            throw sanitizeStackTrace(Intrinsics.class.getName(),
                    new NullPointerException("Parameter specified as non-null is null: " + name));
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw sanitizeStackTrace(Intrinsics.class.getName(), new NullPointerException(expression + " must not be null"));
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, and a null first argument never calls equals.
        return first == null ? second == null : first.equals(second);
    }

    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " may not be negative");
        }
        // The value is returned so the check can wrap an expression inline.
        return value;
    }

    /** Drops the frames above the last call from `className`, so the trace starts at the caller. */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // If no frame matches, last stays -1 and subList(0, length) keeps the whole trace.
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        List<StackTraceElement> kept = new ArrayList<>(Arrays.asList(trace).subList(last + 1, trace.length));
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
