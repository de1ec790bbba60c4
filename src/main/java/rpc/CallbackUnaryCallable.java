package rpc;

import com.google.api.gax.rpc.b0_2;
import com.google.api.gax.rpc.b_2;
import com.google.api.gax.rpc.c0_2;
import com.google.api.gax.rpc.u_2;

import async.CallFuture;
import callbacks.FutureCallbacks;

public final class CallbackUnaryCallable extends b0_2 {
    public final b0_2 delegate;
    public final CallInterceptor interceptor;

    public CallbackUnaryCallable(c0_2 delegate, CallInterceptor interceptor, MethodKey methodKey) {
        this.delegate = delegate;
        this.interceptor = interceptor;
    }

    @Override
    public final CallFuture a(Object obj, b_2 callContext) {
        callContext.g();
        this.interceptor.getClass();
        u_2 context = new u_2();
        // If the delegate throws before a future exists, the failure still reaches the callback
        // context, and the same exception is rethrown.
        try {
            b_2 newContext = callContext.f();
            CallFuture future = this.delegate.a(obj, newContext);
            FutureCallbacks.addCallback(future, context);
            return future;
        } catch (RuntimeException e) {
            context.onFailure(e);
            throw e;
        }
    }
}
