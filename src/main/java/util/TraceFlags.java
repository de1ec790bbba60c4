package util;

import android.os.Build;

import androidx.tracing.Trace;

/** Whether tracing is on, and whether a set of allowed authenticators can be asked for here. */
public final class TraceFlags {

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Strong or weak biometrics, alone or with the device credential, and 0 (the default) are
     * supported; strong biometrics with the device credential not on API 28 or 29, and the
     * device credential alone only from API 30.
     */
    public static boolean isSupportedCombination(int authenticators) {
        switch (authenticators) {
            case 0:
            case 15:
            case 255:
            case 255 | 32768:
                return true;
            case 15 | 32768:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            case 32768:
                return Build.VERSION.SDK_INT >= 30;
            default:
                return false;
        }
    }
}
