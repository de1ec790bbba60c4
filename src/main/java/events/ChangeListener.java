package events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.Set;

import app.work.ComponentRegistry;

/**
 * Watches the measurement events for a ComponentRegistry registration: an event whose name is in
 * the registration's set (primary) is reported to its listener (secondary) as message 2, with the
 * name under "events".
 */
public final class ChangeListener implements AppMeasurementSdk.OnEventListener {
    public final ComponentRegistry registration;
    public final int kind;

    public ChangeListener(ComponentRegistry registration, int kind) {
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        if (name == null || !((Set) registration.primary).contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("events", name);
        ((AnalyticsConnector.AnalyticsConnectorListener) registration.secondary).onMessageTriggered(2, bundle);
    }
}
