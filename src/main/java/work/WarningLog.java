package work;

import android.util.Log;

/**
 * Logs a warning with its cause.
 */
public final class WarningLog {
    public static void warn(String message, Throwable cause) {
        Log.w("WarningLog", message, cause);
    }
}
