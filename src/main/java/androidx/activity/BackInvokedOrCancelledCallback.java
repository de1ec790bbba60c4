package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kinds 0 and 2: the platform's back was invoked, so a back press is dispatched; 1: cancelled. */
public final class BackInvokedOrCancelledCallback implements Function0<Unit> {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackInvokedOrCancelledCallback(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind != 1) {
            dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
