package com.google.android.gms.internal.auth;

/** A message of the auth protocol. */
public interface p1_2 {
}
