package com.google.android.gms.internal.auth;

/** A builder of a message: c() builds what it holds, without checking required fields. */
public abstract class n3_2 {
    public abstract Object c();
}
