/*
 * Gives each instance a tag and five Channel objects, one per android.util.Log priority, all bound
 * to that tag. Every Channel method funnels into write. write checks Log.isLoggable for the tag
 * and the channel's priority, then formats the message and its values into one line.
 */
package app.measurement;

import android.util.Log;

/**
 * The measurement log: one channel per level, each writing a message with the values after it
 * ("message: a, b, c") under the log's tag, when that level is loggable.
 */
public final class Logger {
    public final String tag;
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    /**
     * A null value maps to null rather than to a wrapper.
     */
    public static analytics.LogValue wrap(String value) {
        return value == null ? null : new analytics.LogValue(value);
    }

    /**
     * This static method ignores any instance tag and always writes to "Ads" at error priority.
     */
    public static void error(String message) {
        Log.e("Ads", message);
    }

    public Logger(String tag) {
        this.tag = tag;
    }

    /** One level of the log. */
    public final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            write(message);
        }

        /**
         * This overload gives the same output as logValues.
         */
        public void log(Object value, String message, Object other) {
            write(message, value, other);
        }

        public void logValue(Object value, String message) {
            write(message, value);
        }

        public void logValues(Object value, String message, Object other) {
            write(message, value, other);
        }

        public void logWithValues(Object value, String message, Object second, Object third) {
            write(message, value, second, third);
        }

        private void write(String message, Object... values) {
            // The check runs before any formatting, so a disabled level costs no string building.
            if (!Log.isLoggable(Logger.this.tag, this.priority)) {
                return;
            }
            // String.valueOf turns a null message into the text "null".
            StringBuilder text = new StringBuilder(String.valueOf(message));
            // Example: write("Consent stored", s, 5, true) yields "Consent stored: s, 5, true".
            for (int i = 0; i < values.length; i++) {
                text.append(i == 0 ? ": " : ", ").append(values[i]);
            }
            Log.println(this.priority, Logger.this.tag, text.toString());
        }
    }
}
