package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;

public abstract class v1_2 extends x_2 implements f2_2 {
    /**
     * Returns null for a null binder, the same-process f2_2 when queryLocalInterface finds one,
     * and otherwise an e1_2 proxy wrapping the binder for the auth manager descriptor.
     */
    public static f2_2 Z(IBinder binder) {
        f2_2 service;
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
        if (iface instanceof f2_2) {
            service = (f2_2) iface;
        } else {
            e1_2 proxy = new e1_2(binder);
            service = proxy;
        }
        return service;
    }

    protected v1_2() {
        super(null);
    }
}
