package app.metrics;

import java.util.ArrayList;
import java.util.List;

/**
 * The timings of one session, kept by tracker in the order they were recorded.
 */
public final class MetricsSession {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final List<Object[]> records = new ArrayList<>();

        public final synchronized void recordDuration(int event, long durationMillis) {
            records.add(new Object[] {event, durationMillis});
        }

        public final synchronized void recordEvent(int event, long durationMillis, Object first, Object second,
                String label) {
            records.add(new Object[] {event, durationMillis, first, second, label});
        }
    }
}
