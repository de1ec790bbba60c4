package app.measurement;

/**
 * Reads measurement flags for an app. No app overrides a flag here, so each one gives what its
 * holder resolves to. host is the measurement it serves.
 */
public final class MeasurementConfig {
    public MeasurementHost host;

    public final String getString(String appId, FlagHolder flag) {
        return (String) flag.resolve(null);
    }

    public final long getLong(String appId, FlagHolder flag) {
        return ((Number) flag.resolve(null)).longValue();
    }

    public final int getInt(String appId, FlagHolder flag) {
        return ((Number) flag.resolve(null)).intValue();
    }

    public final double getDouble(String appId, FlagHolder flag) {
        return ((Number) flag.resolve(null)).doubleValue();
    }

    public final boolean getBoolean(String appId, FlagHolder flag) {
        return (Boolean) flag.resolve(null);
    }

    public final boolean isEnabled(String appId, FlagHolder flag) {
        return getBoolean(appId, flag);
    }
}
