package app.builders;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Set;

/**
 * The scheduling of one priority, set field by field: the delay between attempts (delta), the
 * longest delay allowed, and the device conditions (flags) an attempt waits for.
 */
public final class ConfigBuilder {
    public final int kind;
    public Set flags;
    public long delta;
    public long maxAllowedDelay;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public final SchedulerConfig.ConfigValue build() {
        return SchedulerConfig.ConfigValue.builder()
                .setDelta(delta)
                .setMaxAllowedDelay(maxAllowedDelay)
                .setFlags(flags)
                .build();
    }
}
