package com.google.android.gms.internal.auth;

import android.os.IInterface;

/** The auth manager service (com.google.android.auth.IAuthManagerService). */
public interface f2_2 extends IInterface {
}
