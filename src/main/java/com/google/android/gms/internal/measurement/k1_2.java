package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * What the measurement service calls back with each event; it hands the event to the app's
 * listener.
 */
public final class k1_2 {
    public final AppMeasurementSdk.OnEventListener listener;

    public k1_2(AppMeasurementSdk.OnEventListener listener) {
        this.listener = listener;
    }

    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
