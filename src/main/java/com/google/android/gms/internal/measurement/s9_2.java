package com.google.android.gms.internal.measurement;

/** Measurement flags with their default values. */
public final class s9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.s9.a", Boolean.FALSE);
}
