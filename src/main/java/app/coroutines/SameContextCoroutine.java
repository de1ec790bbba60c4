package app.coroutines;

import app.coroutine.context.Continuation2;
import app.coroutine.context.CoroutineContext;
import app.scope.ScopedContinuation;

/** Runs a block in place, on the caller's dispatcher, with other context elements. */
public class SameContextCoroutine extends ScopedContinuation {
    public SameContextCoroutine(Continuation2 uCont, CoroutineContext context) {
        super(uCont, context);
    }
}
