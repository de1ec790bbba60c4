package com.google.android.gms.internal.measurement;

import androidx.lifecycle.b0_2;

/**
 * The "require" function of a rule scope: it hands out the modules of its registry by name.
 */
public final class xa_2 implements n_2 {
    public final b0_2 modules;

    public xa_2(b0_2 modules) {
        this.modules = modules;
    }
}
