package app.scope;

import app.coroutine.context.Continuation2;
import app.coroutine.context.CoroutineContext;
import app.coroutines.LaunchedCoroutine;

/** A coroutine that runs a block for a suspended caller and hands the block's result back to it. */
public class ScopedContinuation extends LaunchedCoroutine {
    public final Continuation2 uCont;

    public ScopedContinuation(Continuation2 uCont, CoroutineContext context) {
        super(context, true);
        this.uCont = uCont;
    }

    @Override
    protected void afterResume(Object state) {
        this.uCont.resumeWith(state);
    }
}
