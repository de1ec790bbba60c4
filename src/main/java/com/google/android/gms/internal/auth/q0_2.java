package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

/** Watches the Google services settings (kind 1): a change invalidates the cached flag values. */
public final class q0_2 extends ContentObserver {
    public final int a;

    public q0_2(int kind) {
        super(null);
        this.a = kind;
    }

    @Override
    public final void onChange(boolean selfChange) {
        a1_2.b.run();
    }
}
