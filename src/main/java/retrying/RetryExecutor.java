package retrying;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

/** Runs the attempts of retrying futures on scheduler, each after its retry delay. */
public final class RetryExecutor {
    public final ListeningScheduledExecutorService scheduler;

    public RetryExecutor(ListeningScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
