package com.google.android.gms.internal.measurement;

/** Measurement flags with their default values. */
public final class ra_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.ra.a", Boolean.FALSE);
}
