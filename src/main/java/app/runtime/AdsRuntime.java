package app.runtime;

import android.util.Log;

/**
 * The ads runtime's shared parts: the reporter that records errors by where they happened.
 */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter reporter = new ErrorReporter();

    private AdsRuntime() {
    }

    public static final class ErrorReporter {
        /** Records an error that happened at the named place. */
        public void i(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}
