package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

/**
 * The views of a screen held by position: a is the root and b to k are the ten views given after
 * it, in order. kind tells which screen's views they are.
 */
public final class v8_2 {
    public final LinearLayout a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final int kind;

    public v8_2(LinearLayout root, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, int kind) {
        this.a = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.kind = kind;
    }
}
