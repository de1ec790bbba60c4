package features;

import app.measurement.FlagHolder;

/**
 * The features a settings response turns on (whether crash reports, ANRs and build ids are
 * collected), and the measurement flags of trigger registration: IS_V2_ENABLED stores each
 * registered trigger and retries failures, CLASSIFY_ERRORS tells retriable failures from others.
 */
public final class FeatureFlags {
    public static final FlagHolder IS_V2_ENABLED = new FlagHolder("measurement.trigger_registration.v2", Boolean.FALSE, null);
    public static final FlagHolder CLASSIFY_ERRORS = new FlagHolder("measurement.trigger_registration.classify_errors", Boolean.FALSE, null);
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
