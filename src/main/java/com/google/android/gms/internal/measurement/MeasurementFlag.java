package com.google.android.gms.internal.measurement;

/** One measurement flag of the flag classes (t9_2, x7_2, ...): its name and value; a() reads it. */
public final class MeasurementFlag {
    public final String name;
    public final Object value;

    public MeasurementFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final Object a() {
        return value;
    }
}
