package listeners;

/**
 * Told when the playback marker of an AudioTrimView is dragged. The position is a fraction of the
 * view width, from 0 to 1.
 */
public interface TrimListener {
    void onPositionChanged(float position);
}
