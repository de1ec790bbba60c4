/*
 * Runnable that, whatever its kind, has the dispatcher recount its enabled callbacks each time it
 * runs.
 */
package androidx.activity;

/** Kind 0: has the dispatcher recount its enabled callbacks. */
public final class EnabledCallbacksUpdater implements Runnable {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public EnabledCallbacksUpdater(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        dispatcher.updateEnabledCallbacks();
    }
}
