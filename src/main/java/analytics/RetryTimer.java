package analytics;

/**
 * Registers the manager's next trigger again after a delay (kind 0), on the config's worker. A new
 * schedule replaces the one still waiting.
 */
public final class RetryTimer implements Runnable {
    public final TriggerManager manager;
    public final Config config;
    public final int kind;

    public RetryTimer(TriggerManager manager, Config config, int kind) {
        this.manager = manager;
        this.config = config;
        this.kind = kind;
    }

    public final void schedule(long delayMillis) {
        config.handler.removeCallbacks(this);
        config.handler.postDelayed(this, delayMillis);
    }

    @Override
    public final void run() {
        config.worker.execute(manager::registerNextTrigger);
    }
}
