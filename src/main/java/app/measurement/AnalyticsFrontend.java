package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.measurement.api.AppMeasurementSdk.EventInterceptor;

/**
 * The app-facing side of measurement: the consent in force, the event interceptor, and the
 * persisted settings and service client it works through.
 */
public final class AnalyticsFrontend extends MeasurementComponent implements Component {
    public final PersistedConfig persistedConfig;
    public final ServiceClient serviceClient;
    private final Logger logger = new Logger("FA");
    public EventInterceptor eventInterceptor;
    public ConsentState consent;

    public AnalyticsFrontend(Scheduler scheduler, PersistedConfig persistedConfig, ServiceClient serviceClient) {
        super(scheduler);
        this.persistedConfig = persistedConfig;
        this.serviceClient = serviceClient;
    }

    public final PersistedConfig getPersistedConfig() {
        return persistedConfig;
    }

    public final ServiceClient getServiceClient() {
        return serviceClient;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final void applyConsent(ConsentState state) {
        checkWorkerThread();
        consent = state;
    }

    /**
     * Stores the consent when its source outranks the stored one ("consent_settings",
     * "consent_source"); otherwise only logs it.
     */
    public static void updateConsent(AnalyticsFrontend frontend, ConsentState state, long timestamp, boolean reset, boolean fromApp) {
        SharedPreferences preferences = frontend.persistedConfig.getPreferences();
        if (!ConsentState.isHigherPrecedence(state.source, preferences.getInt("consent_source", DmaConsent.UNSET_SOURCE))) {
            frontend.logger.info.logValue(state.source, "Lower precedence consent source ignored, proposed source");
            return;
        }
        preferences.edit().putString("consent_settings", state.toString()).putInt("consent_source", state.source).apply();
        frontend.logger.verbose.logWithValues(state, "Consent stored. consent, timestamp, from app", timestamp, fromApp);
    }

    /** When the analytics-storage consent changes, the service is brought up to date. */
    public static void notifyConsentChanged(AnalyticsFrontend frontend, ConsentState state, ConsentState previous) {
        boolean granted = state.isGranted(ConsentType.ANALYTICS_STORAGE);
        if (previous == null || previous.isGranted(ConsentType.ANALYTICS_STORAGE) != granted) {
            frontend.serviceClient.updateService(false);
        }
    }
}
