package app.scheduler;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

/**
 * How uploads of each priority are scheduled (a ConfigValue by Priority), with the clock the
 * delays are counted on.
 */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
