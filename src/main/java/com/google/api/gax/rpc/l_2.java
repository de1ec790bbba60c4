package com.google.api.gax.rpc;

import com.google.api.gax.longrunning.OperationFuture;
import com.google.api.gax.tracing.ApiTracerFactory;

import rpc.MethodKey;

/**
 * A traced callable of kind 3, a long-running operation: b starts the operation on the inner
 * operation callable and hands back its future.
 */
public class l_2 {
    public final OperationCallable callable;
    public final ApiTracerFactory tracerFactory;
    public final MethodKey spanName;
    public final int kind;

    public l_2(OperationCallable callable, ApiTracerFactory tracerFactory, MethodKey spanName, int kind) {
        this.callable = callable;
        this.tracerFactory = tracerFactory;
        this.spanName = spanName;
        this.kind = kind;
    }

    public OperationFuture b(Object request, ApiCallContext context) {
        return this.callable.futureCall(request, context);
    }
}
