package com.google.android.gms.internal.measurement;

/** Measurement flags with their default values. */
public final class t9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.t9.a", Boolean.FALSE);
}
