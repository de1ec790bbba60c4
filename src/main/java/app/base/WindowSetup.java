package app.base;

/**
 * Called by the splash screen once its content view is set. Nothing is handed in, so there is no
 * window to change here: the splash hides its action bar and sets its system UI flags itself.
 */
public final class WindowSetup {

    public static void init() {
    }
}
