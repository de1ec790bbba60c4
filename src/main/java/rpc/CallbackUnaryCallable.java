/*
 * Wraps a UnaryCallable so each futureCall runs the delegate with the context's tracer swapped for
 * DefaultInstanceHolder.INSTANCE. A u_2 callback is attached to the returned future. If the
 * delegate throws a RuntimeException before returning a future, that exception goes to the same
 * callback's onFailure and is rethrown, so failures reach it on both paths.
 */
package rpc;

import com.google.api.core.ApiFuture;
import com.google.api.core.ApiFutures;
import com.google.api.gax.rpc.ApiCallContext;
import com.google.api.gax.rpc.UnaryCallable;
import com.google.api.gax.rpc.u_2;
import com.google.api.gax.tracing.ApiTracerFactory;

public final class CallbackUnaryCallable extends UnaryCallable {
    public final UnaryCallable delegate;
    public final ApiTracerFactory interceptor;

    public CallbackUnaryCallable(UnaryCallable delegate, ApiTracerFactory interceptor, MethodKey methodKey) {
        this.delegate = delegate;
        this.interceptor = interceptor;
    }

    @Override
    public final ApiFuture futureCall(Object obj, ApiCallContext callContext) {
        callContext.getTracer();
        // Throws NullPointerException here if the constructor was given a null interceptor.
        this.interceptor.getClass();
        u_2 context = new u_2();
        try {
            ApiCallContext newContext = callContext.withTracer(DefaultInstanceHolder.INSTANCE);
            ApiFuture future = this.delegate.futureCall(obj, newContext);
            ApiFutures.addCallback(future, context);
            return future;
        } catch (RuntimeException e) {
            context.onFailure(e);
            throw e;
        }
    }
}
