package com.google.android.gms.internal.auth;

import android.os.IBinder;

/** The binder proxy of the auth manager service in another process. */
public final class e1_2 extends a_2 implements f2_2 {
    public e1_2(IBinder binder) {
        super(binder, "com.google.android.auth.IAuthManagerService");
    }
}
