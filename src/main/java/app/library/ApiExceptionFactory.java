/*
 * Converts any Throwable into a gax ApiException, so callers handle a single exception type.
 * HttpResponseException and HttpJsonStatusRuntimeException keep their status code and message.
 * They are marked retryable only when that code's StatusCode.Code is in retryableCodes.
 * Cancellation maps to CANCELLED and everything else to UNKNOWN, and both of those are
 * non-retryable. The retryable set is fixed at construction: it is empty with the no-argument
 * constructor, or an immutable copy of the caller's set.
 */
package app.library;

import com.google.api.client.http.HttpResponseException;
import com.google.api.gax.httpjson.HttpJsonStatusCode;
import com.google.api.gax.httpjson.HttpJsonStatusRuntimeException;
import com.google.api.gax.rpc.ApiException;
import com.google.api.gax.rpc.StatusCode;
import com.google.common.collect.ImmutableSet;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Turns arbitrary throwables into ApiException exceptions and decides their retryability from
 * retryableCodes.
 */
public final class ApiExceptionFactory {
    /**
     * Holds StatusCode.Code values, because membership is tested with status.getCode(). The
     * no-argument constructor leaves it as an empty HashSet, so no code is retryable.
     */
    public final AbstractCollection retryableCodes;
    public static volatile ApiExceptionFactory instance;

    public ApiExceptionFactory() {
        retryableCodes = new HashSet<>();
    }

    public final ApiException toApiException(Throwable throwable) {
        if (throwable instanceof HttpResponseException) {
            HttpResponseException httpException = (HttpResponseException) throwable;
            HttpJsonStatusCode status = HttpJsonStatusCode.of(httpException.getStatusCode());
            // Example: a 503 response maps to UNAVAILABLE, and it is retryable only if UNAVAILABLE
            // was in the set given to the constructor.
            boolean retryable = ((Set) this.retryableCodes).contains(status.getCode());
            String statusMessage = httpException.getStatusMessage();
            return statusMessage == null ? com.google.api.gax.rpc.ApiExceptionFactory.createException(throwable, status, retryable) : com.google.api.gax.rpc.ApiExceptionFactory.createException(statusMessage, throwable, status, retryable);
        }
        if (throwable instanceof HttpJsonStatusRuntimeException) {
            HttpJsonStatusRuntimeException statusException = (HttpJsonStatusRuntimeException) throwable;
            HttpJsonStatusCode status = HttpJsonStatusCode.of(statusException.getStatusCode());
            String message = statusException.getMessage();
            boolean retryable = ((Set) this.retryableCodes).contains(status.getCode());
            return message == null ? com.google.api.gax.rpc.ApiExceptionFactory.createException(throwable, status, retryable) : com.google.api.gax.rpc.ApiExceptionFactory.createException(message, throwable, status, retryable);
        }
        // A cancelled call is reported as CANCELLED and is never retryable, whatever
        // retryableCodes holds.
        if (throwable instanceof CancellationException) {
            return com.google.api.gax.rpc.ApiExceptionFactory.createException(throwable, HttpJsonStatusCode.of(StatusCode.Code.CANCELLED), false);
        }
        // An exception that is already an ApiException passes through unchanged; anything else becomes
        // UNKNOWN and not retryable.
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        } else {
            return com.google.api.gax.rpc.ApiExceptionFactory.createException(throwable, HttpJsonStatusCode.of(StatusCode.Code.UNKNOWN), false);
        }
    }

    /**
     * Returns a read-only view rather than a copy, so any later change to the underlying set shows
     * through. The lock covers only the creation of the view.
     */
    public final Set getRetryableCodes() {
        synchronized(this.retryableCodes) {
            return Collections.unmodifiableSet((Set) this.retryableCodes);
        }
    }

    /**
     * Copies the given codes into an immutable set, so later changes to codeSource do not affect
     * retryability.
     */
    public ApiExceptionFactory(Set codeSource) {
        retryableCodes = ImmutableSet.copyOf(codeSource);
    }
}
