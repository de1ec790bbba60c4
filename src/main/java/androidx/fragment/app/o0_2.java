package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's back callbacks: d picks the screen's back handling in OnBackPressedDispatcher and e
 * is the screen (or other target) that handling works on.
 */
public final class o0_2 extends OnBackPressedCallback {
    public final Object e;
    public final int d;
    /** Recounts the dispatcher's enabled callbacks; set when the callback is added. */
    public Runnable c;

    public o0_2(Object target, boolean enabled, int kind) {
        super(enabled);
        this.e = target;
        this.d = kind;
    }

    /** OnBackPressedDispatcher runs the branch of d itself, so nothing is left to do here. */
    @Override
    public void handleOnBackPressed() {
    }
}
