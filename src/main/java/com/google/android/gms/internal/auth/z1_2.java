package com.google.android.gms.internal.auth;

/** How the extensions of messages are kept. */
public final class z1_2 {
}
