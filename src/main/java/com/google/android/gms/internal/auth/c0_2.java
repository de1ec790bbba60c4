package com.google.android.gms.internal.auth;

import android.os.IBinder;

/**
 * The binder proxy of an auth service, for the descriptor it is made with.
 */
public final class c0_2 extends a_2 {
    public c0_2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
