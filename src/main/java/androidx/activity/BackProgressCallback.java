package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The start (kind 0) and progress (kind 1) of a predictive back gesture. The dispatcher keeps
 * no gesture state, so both only receive the event; the back press itself comes
 * through BackInvokedOrCancelledCallback.
 */
public final class BackProgressCallback implements Function1<BackEventCompat, Unit> {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackProgressCallback(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(BackEventCompat backEvent) {
        return Unit.INSTANCE;
    }
}
