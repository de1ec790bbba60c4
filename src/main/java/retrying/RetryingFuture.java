package retrying;

import app.measurement.DispatchTask;

import com.google.api.core.ApiFuture;
import com.google.api.gax.retrying.TimedAttemptSettings;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;

/**
 * A retrying future whose attempts run on executor. Each attempt's future reports back through a
 * DispatchTask (kind 6), the currentAttempt; results of earlier attempts are ignored.
 */
public final class RetryingFuture extends BaseRetryingFuture {
    public final Object lock = new Object();
    public final RetryExecutor executor;
    public volatile DispatchTask currentAttempt;

    public RetryingFuture(Callable callable, TimedAttemptSettings attemptSettings, RetryExecutor executor) {
        super(callable, attemptSettings);
        this.executor = executor;
    }

    public final void setAttemptFuture(ApiFuture attemptFuture) {
        DispatchTask attempt = new DispatchTask(6, this, attemptFuture);
        currentAttempt = attempt;
        attemptFuture.addListener(attempt, MoreExecutors.directExecutor());
    }
}
