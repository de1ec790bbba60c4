package com.google.android.gms.internal.measurement;

/**
 * A number of the rule language.
 */
public final class g_2 implements n_2 {
    public final double a;

    public g_2(double value) {
        this.a = value;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
