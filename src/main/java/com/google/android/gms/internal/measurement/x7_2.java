/*
 * Holds the upload defaults of measurement: where uploads go and two size limits.
 */
package com.google.android.gms.internal.measurement;

/** Measurement flags with their default values. */
public final class x7_2 {
    public static final MeasurementFlag E = new MeasurementFlag("measurement.upload.url", "https://app-measurement.com/a");
    /**
     * The L suffix boxes these defaults as Long, not Integer.
     */
    public static final MeasurementFlag R = new MeasurementFlag("measurement.upload.max_events_per_bundle", 1000L);
    public static final MeasurementFlag Z = new MeasurementFlag("measurement.upload.max_bundles", 100L);
}
