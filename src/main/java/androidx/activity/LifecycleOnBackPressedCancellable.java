package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a callback to a lifecycle: it is in the dispatcher's stack while the owner is started,
 * and leaves for good when the owner is destroyed or the callback is removed.
 */
public final class LifecycleOnBackPressedCancellable implements LifecycleEventObserver, Cancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final OnBackPressedCallback callback;

    public LifecycleOnBackPressedCancellable(OnBackPressedDispatcher dispatcher, Lifecycle lifecycle, OnBackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            if (!dispatcher.onBackPressedCallbacks.contains(callback)) {
                dispatcher.onBackPressedCallbacks.add(callback);
            }
            dispatcher.updateEnabledCallbacks();
        } else if (event == Lifecycle.Event.ON_STOP) {
            dispatcher.onBackPressedCallbacks.remove(callback);
            dispatcher.updateEnabledCallbacks();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public void cancel() {
        lifecycle.removeObserver(this);
        callback.removeCancellable(this);
        dispatcher.onBackPressedCallbacks.remove(callback);
        dispatcher.updateEnabledCallbacks();
    }
}
