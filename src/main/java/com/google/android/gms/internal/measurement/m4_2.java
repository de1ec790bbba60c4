package com.google.android.gms.internal.measurement;

/**
 * One statement of a rule program, holding the value it stands for.
 */
public final class m4_2 {
    public final n_2 value;

    public m4_2(n_2 value) {
        this.value = value;
    }
}
