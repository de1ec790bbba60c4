package app.library;

import com.google.api.client.http.HttpResponseException;
import com.google.api.gax.rpc.n0_2;

import codes.CodeSource;
import errors.ApiExceptions;
import status.StatusException;
import status.WorkManagerImpl;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Turns arbitrary throwables into e_2 exceptions and decides their retryability from
 * retryableCodes.
 */
public final class ApiExceptionFactory {
    public final AbstractCollection retryableCodes;
    public static volatile ApiExceptionFactory instance;

    public ApiExceptionFactory() {
        // Starts with an empty set, so no status counts as retryable.
        retryableCodes = new HashSet<>();
    }

    /**
     * HTTP and status failures keep their own code and are retryable only if that code is in
     * retryableCodes.
     */
    public final com.google.api.gax.rpc.e_2 toApiException(Throwable throwable) {
        if (throwable instanceof HttpResponseException) {
            HttpResponseException httpException = (HttpResponseException) throwable;
            WorkManagerImpl status = WorkManagerImpl.fromCode(httpException.getStatusCode());
            boolean retryable = ((Set) this.retryableCodes).contains(status.code);
            String statusMessage = httpException.getStatusMessage();
            // A null status message falls back to the variant without a message.
            return statusMessage == null ? ApiExceptions.create(throwable, status, retryable) : ApiExceptions.createWithMessage(status, statusMessage, throwable, retryable);
        }
        if (throwable instanceof StatusException) {
            StatusException statusException = (StatusException) throwable;
            WorkManagerImpl status = WorkManagerImpl.fromCode(statusException.statusCode);
            String message = statusException.getMessage();
            boolean retryable = ((Set) this.retryableCodes).contains(status.code);
            return message == null ? ApiExceptions.create(throwable, status, retryable) : ApiExceptions.createWithMessage(status, message, throwable, retryable);
        }
        // Cancellation always maps to CANCELLED and is never retryable, whatever retryableCodes
        // holds.
        if (throwable instanceof CancellationException) {
            return ApiExceptions.create(throwable, new WorkManagerImpl(n0_2.CANCELLED), false);
        }
        // An exception that is already an e_2 passes through unchanged; anything else becomes
        // UNKNOWN and not retryable.
        if (throwable instanceof com.google.api.gax.rpc.e_2) {
            return (com.google.api.gax.rpc.e_2) throwable;
        } else {
            return ApiExceptions.create(throwable, new WorkManagerImpl(n0_2.UNKNOWN), false);
        }
    }

    /**
     * Returns a read-only view rather than a copy, so later changes to the set show through.
     */
    public final Set getRetryableCodes() {
        synchronized(this.retryableCodes) {
            return Collections.unmodifiableSet((Set) this.retryableCodes);
        }
    }

    public ApiExceptionFactory(CodeSource codeSource) {
        retryableCodes = CodeSource.collect(codeSource);
    }
}
