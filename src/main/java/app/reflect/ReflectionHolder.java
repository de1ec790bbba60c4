package app.reflect;

/** Holds the shared renderer of function objects. */
public final class ReflectionHolder {
    public static final TaskTextWatcher INSTANCE = new TaskTextWatcher();

    private ReflectionHolder() {
    }
}
