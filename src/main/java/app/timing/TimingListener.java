package app.timing;

/**
 * Told how long an event took since startTime (milliseconds), optionally with a label.
 */
public interface TimingListener {
    void logTiming(int event, long startTime);

    void logTimingWithTag(int event, long startTime, String label);
}
