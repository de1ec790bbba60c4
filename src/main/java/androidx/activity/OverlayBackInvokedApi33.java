package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Platform back-invoked registration at overlay priority (API 33 and up). */
public final class OverlayBackInvokedApi33 {

    /**
     * PRIORITY_OVERLAY callbacks are dispatched ahead of default-priority ones, so this callback
     * handles back before them.
     */
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /**
     * Only casts; any other type throws ClassCastException.
     */
    public static OnBackInvokedCallback toCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
