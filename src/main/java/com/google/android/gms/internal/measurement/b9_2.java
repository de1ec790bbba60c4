package com.google.android.gms.internal.measurement;

/** Measurement flags with their default values. */
public final class b9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.b9.a", Boolean.FALSE);
}
