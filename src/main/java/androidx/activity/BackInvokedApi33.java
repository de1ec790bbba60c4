/*
 * Builds, registers and unregisters platform back-invoked callbacks on API 33 and up.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import kotlin.jvm.functions.Function0;

/** The platform back-invoked calls of API 33 and up. */
public final class BackInvokedApi33 {
    public static final BackInvokedApi33 a = new BackInvokedApi33();

    /**
     * The platform calls this lambda once per completed back, with no progress events.
     */
    public final OnBackInvokedCallback a(Function0 onBackInvoked) {
        return () -> onBackInvoked.invoke();
    }

    /**
     * Dispatcher and callback arrive as Object and are cast here, so any other type throws
     * ClassCastException.
     */
    public final void b(Object dispatcher, int priority, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void c(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
