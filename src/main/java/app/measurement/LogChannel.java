package app.measurement;

import android.util.Log;

/**
 * One level of the measurement log (an android.util.Log priority): a message, with up to three
 * values after it ("message: a, b, c"). Nothing is written below the logger's level.
 */
public final class LogChannel {
    public final MeasurementLogger logger;
    public final int priority;

    public LogChannel(MeasurementLogger logger, int priority) {
        this.logger = logger;
        this.priority = priority;
    }

    public final void logMessage(String message) {
        write(message);
    }

    public final void d(String message) {
        write(message);
    }

    public final void logWithArg(Object arg, String message) {
        write(message, arg);
    }

    public final void a(Object arg, String message) {
        write(message, arg);
    }

    public final void logWithTwoArgs(Object first, String message, Object second) {
        write(message, first, second);
    }

    public final void logWithThreeArgs(Object first, String message, Object second, Object third) {
        write(message, first, second, third);
    }

    private void write(String message, Object... args) {
        if (!logger.isLoggable(priority)) {
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (int i = 0; i < args.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(priority, logger.tag, text.toString());
    }
}
