/*
 * Static wrappers over android.util.Log that write debug and warning entries under one fixed tag.
 */
package app.logging;

import android.util.Log;

/**
 * The ads log, under the "Ads" tag.
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
