package listeners;

/**
 * Told when a trim handle of an AudioTrimView moves. Both values are fractions of the view width,
 * from 0 to 1.
 */
public interface TrimCallback {
    void onTrimChanged(float startTrim, float endTrim);
}
