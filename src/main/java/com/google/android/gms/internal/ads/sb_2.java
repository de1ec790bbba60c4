package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

import app.shape.OutlinePath;

/**
 * One name for roles merged in the decompiled code: the base of the corner treatments (h adds a
 * corner to an outline; the base adds none, which leaves a sharp corner), and the callback of a
 * font request (p is handed the loaded typeface).
 */
public class sb_2 {
    public final w71 owner;
    public Typeface typeface;

    public sb_2(w71 owner) {
        this.owner = owner;
    }

    public void h(float interpolation, float size, OutlinePath path) {
    }

    public void p(Typeface typeface) {
        this.typeface = typeface;
    }
}
