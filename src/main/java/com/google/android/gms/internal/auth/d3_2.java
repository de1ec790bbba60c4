package com.google.android.gms.internal.auth;

/** Shared steps of message schemas. */
public final class d3_2 {
    /** Adds the unknown fields of other to those of message. */
    public static void b(g3_2 schema, Object message, Object other) {
        c2_2 target = (c2_2) message;
        f3_2 theirs = ((c2_2) other).zzc;
        if (!theirs.equals(f3_2.e)) {
            target.zzc = f3_2.b(target.zzc, theirs);
        }
    }
}
