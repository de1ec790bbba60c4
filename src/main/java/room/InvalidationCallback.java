package room;

/** The invalidation callback of another process; state counts the broadcasts it passed on. */
public final class InvalidationCallback {
    public static int state;

    private InvalidationCallback() {
    }
}
