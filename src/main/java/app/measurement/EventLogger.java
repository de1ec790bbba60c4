package app.measurement;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Logs measurement events and user properties of the host through the measurement SDK, stamped
 * with the given times.
 */
public final class EventLogger {
    public final Object host;
    public final Clock clock;
    public final AppMeasurementSdk sdk;

    public EventLogger(Object host, Clock clock, AppMeasurementSdk sdk) {
        this.host = host;
        this.clock = clock;
        this.sdk = sdk;
    }

    public final Clock clock() {
        return clock;
    }

    /**
     * An event of origin; the two flags (whether it may be intercepted and whether it comes from
     * the app) are left to the SDK's own defaults for events logged without an interceptor.
     */
    public final void logEvent(String origin, String name, Bundle params, boolean interceptable, boolean fromApp,
            long timestamp) {
        sdk.logEventNoInterceptor(origin, name, params == null ? new Bundle() : params, timestamp);
    }

    public final void E(long timestamp, Bundle params, String origin, String name) {
        logEvent(origin, name, params, true, true, timestamp);
    }

    public final void L(String origin, String name, Object value, long timestamp) {
        sdk.setUserProperty(origin, name, value);
    }
}
