package app.measurement;

/**
 * Maps a log level (1-based) to its channel: 1 debug, 2 error, 3 warning, 4 info, 5 verbose.
 */
public final class LevelMapping {
    public static final int[] ordinals = {1, 2, 3, 4, 5};
}
