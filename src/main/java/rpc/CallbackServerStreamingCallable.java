/*
 * Lets a SettingsCallback, built from the call context's tracer, see how an operation call ends.
 * The callback is attached to the OperationFuture returned by the superclass. If the call throws
 * before a future exists, the callback receives onFailure with that exception, and the exception
 * is then rethrown. Either way, the callback observes the failure.
 */
package rpc;

import com.google.api.core.ApiFutures;
import com.google.api.gax.longrunning.OperationFuture;
import com.google.api.gax.rpc.ApiCallContext;
import com.google.api.gax.rpc.OperationCallable;
import com.google.api.gax.rpc.l_2;
import com.google.api.gax.tracing.ApiTracerFactory;

import settings.SettingsCallback;

public final class CallbackServerStreamingCallable extends l_2 {
    public CallbackServerStreamingCallable(OperationCallable callable, ApiTracerFactory interceptor, MethodKey methodKey) {
        super(callable, interceptor, methodKey, 3);
    }

    @Override
    public final OperationFuture b(Object obj, ApiCallContext callContext) {
        SettingsCallback context = new SettingsCallback(callContext.getTracer());
        try {
            OperationFuture responseObserver = super.b(obj, callContext);
            ApiFutures.addCallback(responseObserver, context);
            return responseObserver;
        } catch (RuntimeException e) {
            context.onFailure(e);
            throw e;
        }
    }
}
