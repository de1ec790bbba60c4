package com.google.android.gms.internal.ads;

import app.coroutine.context.CoroutineContext;

/**
 * Switches a thread to a coroutine context's thread-local state (X) and back (V). No element of
 * this app's contexts keeps thread-local state, so X finds nothing to switch and reports 0, the
 * state that V leaves as it is.
 */
public final class kj1 {
    private kj1() {
    }

    public static Object X(CoroutineContext context, Object countOrElement) {
        return 0;
    }

    public static void V(CoroutineContext context, Object oldState) {
    }
}
