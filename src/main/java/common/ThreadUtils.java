/*
 * Reports whether the calling thread is the app's main looper thread.
 */
package common;

import android.os.Looper;

/** Thread checks of measurement. */
public final class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
