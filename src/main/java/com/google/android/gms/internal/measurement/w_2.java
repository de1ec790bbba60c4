package com.google.android.gms.internal.measurement;

/** The rule runtime of one app, built from its config. */
public final class w_2 {
    public final u2_2 config;

    public w_2(u2_2 config) {
        this.config = config;
    }
}
