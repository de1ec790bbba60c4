package com.google.android.gms.internal.measurement;

/** Measurement flags with their default values. */
public final class p8_2 {
    public static final MeasurementFlag b = new MeasurementFlag("measurement.p8.b", Boolean.FALSE);
}
