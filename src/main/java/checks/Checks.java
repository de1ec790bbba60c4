package checks;

/** Null checks; an enum kept as an int is null when it is 0. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void requireType(int type, String name) {
        if (type == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static Object ensureNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
