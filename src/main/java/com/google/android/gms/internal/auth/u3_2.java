/*
 * Binds a remote IBinder to the IGoogleAuthService interface descriptor string.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;

public final class u3_2 extends a_2 {
    public u3_2(IBinder binder) {
        super(binder, "com.google.android.gms.auth.account.data.IGoogleAuthService");
    }
}
