package app.measurement;

import android.content.Context;

/**
 * The measurement parts that the flag and parameter tasks read: its persisted settings, its
 * service client, its flags and the app it measures. All are made and initialized with it.
 */
public final class MeasurementCore {
    private final PersistedConfig preferences;
    private final MeasurementServiceClient serviceClient;
    private final MeasurementConfig config = new MeasurementConfig();
    private final AppInfo identity;

    public MeasurementCore(Context context, Scheduler scheduler) {
        preferences = new PersistedConfig(context, scheduler);
        preferences.initialize();
        serviceClient = new MeasurementServiceClient(context, scheduler);
        serviceClient.initialize();
        identity = serviceClient.buildAppInfo(false);
    }

    public final PersistedConfig getPreferences() {
        return preferences;
    }

    public final MeasurementServiceClient getServiceClient() {
        return serviceClient;
    }

    public final MeasurementConfig getConfig() {
        return config;
    }

    public final AppInfo getIdentity() {
        return identity;
    }
}
