package com.google.android.gms.internal.auth;

/** How the unknown fields of messages are kept: in their f3_2 set, zzc. */
public final class g3_2 {
}
