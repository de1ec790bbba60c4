package rpc;

import com.google.api.gax.rpc.b_2;
import com.google.api.gax.rpc.l_2;
import com.google.api.gax.rpc.s_2;

import callbacks.FutureCallbacks;
import listeners.SettingsCallback;
import streaming.ResponseHandle;

public final class CallbackServerStreamingCallable extends l_2 {
    public CallbackServerStreamingCallable(s_2 callable, CallInterceptor interceptor, MethodKey methodKey) {
        super(callable, interceptor, methodKey, 3);
    }

    @Override
    public final ResponseHandle b(Object obj, b_2 callContext) {
        SettingsCallback context = new SettingsCallback(callContext.g());
        // When super.b throws, there is no handle to attach to. The callback is told of the
        // failure directly, then the exception is rethrown.
        try {
            ResponseHandle responseObserver = super.b(obj, callContext);
            FutureCallbacks.addCallback(responseObserver, context);
            return responseObserver;
        } catch (RuntimeException e) {
            context.onFailure(e);
            throw e;
        }
    }
}
