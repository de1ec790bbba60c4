package retrying;

import com.google.api.gax.retrying.TimedAttemptSettings;
import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * A future that calls callable until a call succeeds or the attempts run out (the global
 * settings' maxAttempts, 0 for no limit); attemptSettings describe the current attempt.
 */
public class BaseRetryingFuture extends AbstractFuture {
    public final Callable callable;
    public TimedAttemptSettings attemptSettings;

    public BaseRetryingFuture(Callable callable, TimedAttemptSettings attemptSettings) {
        this.callable = callable;
        this.attemptSettings = attemptSettings;
    }

    public final TimedAttemptSettings getAttemptSettings() {
        return attemptSettings;
    }

    /** A result completes the future; a failure does once no attempt is left, else the next attempt is set up. */
    public final void handleAttemptResult(Object value, Throwable failure) {
        if (failure == null) {
            set(value);
            return;
        }
        int attempts = attemptSettings.getAttemptCount() + 1;
        int maxAttempts = attemptSettings.getGlobalSettings().getMaxAttempts();
        if (failure instanceof CancellationException || (maxAttempts > 0 && attempts >= maxAttempts)) {
            setException(failure);
            return;
        }
        attemptSettings = attemptSettings.toBuilder().setAttemptCount(attempts)
                .setOverallAttemptCount(attemptSettings.getOverallAttemptCount() + 1).build();
    }
}
