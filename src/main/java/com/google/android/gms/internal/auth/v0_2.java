package com.google.android.gms.internal.auth;

public final class v0_2 {
    public final n.j_2 a;

    /**
     * Stores the given map as is, with no copy.
     */
    public v0_2(n.j_2 map) {
        this.a = map;
    }
}
