package result;

/**
 * The result of a callback that gives nothing back.
 */
public final class Empty {
    public static final Empty VALUE = new Empty();
}
