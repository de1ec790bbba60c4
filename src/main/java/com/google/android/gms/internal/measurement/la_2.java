/*
 * Declares three boolean measurement flags, each off by default; ja_2's supplier hands out this
 * class.
 */
package com.google.android.gms.internal.measurement;

/** Measurement flags with their default values. */
public final class la_2 {
    public static final MeasurementFlag a = new MeasurementFlag("measurement.la.a", Boolean.FALSE);
    public static final MeasurementFlag b = new MeasurementFlag("measurement.la.b", Boolean.FALSE);
    public static final MeasurementFlag d = new MeasurementFlag("measurement.la.d", Boolean.FALSE);
}
