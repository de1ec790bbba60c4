package com.google.android.gms.internal.measurement;

import app.measurement.e0_2;

/** Reads whether the app receiver acts on trigger broadcasts. */
public final class ca_2 {
    private ca_2() {
    }

    public static boolean a() {
        return new e0_2().H(null, e0_2.I0);
    }
}
