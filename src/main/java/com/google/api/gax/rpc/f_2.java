package com.google.api.gax.rpc;

import com.google.api.gax.retrying.BasicResultRetryAlgorithm;

/** Decides retries of an RPC by its error: only an ApiException that is retryable is tried again. */
public final class f_2 extends BasicResultRetryAlgorithm<Object> {
    @Override
    public boolean shouldRetry(Throwable previousThrowable, Object previousResponse) {
        return previousThrowable instanceof ApiException && ((ApiException) previousThrowable).isRetryable();
    }
}
