package com.google.android.gms.internal.auth;

/**
 * A generated message: zzc holds the fields it did not know when read; d(method) runs one of its
 * generated methods (5 gives a new builder, an n3_2).
 */
public abstract class c2_2 implements p1_2 {
    public f3_2 zzc = f3_2.e;

    public abstract Object d(int method);
}
