/*
 * Holds one set of crash-report settings, read from a settings response by a SettingsParser, as
 * final fields that are set once and never change.
 */
package settings;

import features.FeatureFlags;
import sessions.SessionLimits;

/** Crash-report settings: when they expire, the session limits, the features, and the on-demand upload rate. */
public final class CrashSettings {
    public final long expiresAtMillis;
    public final SessionLimits sessionLimits;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    /**
     * Stores each argument as given; sessionLimits and featureFlags are held by reference, so this
     * object shares them with whoever built them.
     */
    public CrashSettings(long expiresAtMillis, SessionLimits sessionLimits, FeatureFlags featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionLimits = sessionLimits;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
