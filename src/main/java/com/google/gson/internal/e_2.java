package com.google.gson.internal;

import com.google.api.core.ApiFuture;
import com.google.api.gax.rpc.ApiCallContext;
import com.google.api.gax.rpc.PageContext;
import com.google.api.gax.rpc.PagedListResponseFactory;
import com.google.api.gax.rpc.UnaryCallable;
import com.google.longrunning.OperationsClient;

import app.measurement.FlagProvider;

/**
 * Makes the paged response of a list call: the list of operations, paged by a FlagProvider of the
 * same kind as its descriptor.
 */
public final class e_2 implements PagedListResponseFactory {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ApiFuture getFuturePagedResponse(UnaryCallable callable, Object request, ApiCallContext context, ApiFuture futureResponse) {
        PageContext pageContext = PageContext.create(callable, new FlagProvider(this.kind), request, context);
        return OperationsClient.ListOperationsPagedResponse.createAsync(pageContext, futureResponse);
    }
}
