package app.platform;

/**
 * One attempt at loading a native library: its name, whether it was loaded from an absolute
 * path (a copy extracted from the jar) or by name, whether a helper class loader did it, and the
 * error, null when it loaded.
 */
public final class TaskFocusListener {
    public final String name;
    public final boolean absolute;
    public final boolean usedHelperLoader;
    public final Throwable error;

    public TaskFocusListener(String name, boolean absolute, boolean usedHelperLoader, Throwable error) {
        this.name = name;
        this.absolute = absolute;
        this.usedHelperLoader = usedHelperLoader;
        this.error = error;
    }
}
