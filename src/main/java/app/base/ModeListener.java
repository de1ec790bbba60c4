package app.base;

/**
 * Told when an action mode has finished.
 */
public interface ModeListener {
    void onModeFinished();
}
