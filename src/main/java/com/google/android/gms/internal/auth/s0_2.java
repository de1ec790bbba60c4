package com.google.android.gms.internal.auth;

import android.os.UserManager;

/** Direct-boot state: a is the cached UserManager, b turns true once the user is seen unlocked. */
public final class s0_2 {
    public static UserManager a;
    public static volatile boolean b;
}
