/*
 * Holds a single SimpleArrayMap passed in at construction.
 */
package com.google.android.gms.internal.auth;

public final class v0_2 {
    public final androidx.collection.SimpleArrayMap a;

    public v0_2(androidx.collection.SimpleArrayMap map) {
        this.a = map;
    }
}
