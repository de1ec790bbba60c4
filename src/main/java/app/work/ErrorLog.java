package app.work;

import android.util.Log;

/**
 * Logs the errors of ad work under the "Ads" tag.
 */
public final class ErrorLog {
    public static void log(String message) {
        Log.e("Ads", message);
    }
}
