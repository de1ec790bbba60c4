package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

import app.coroutine.context.CoroutineContext;
import app.coroutine.context.CoroutineContextElement;
import app.coroutine.context.CoroutineContextKey;
import app.coroutine.context.EmptyCoroutineContext;
import app.shape.OutlinePath;

/**
 * One name for roles merged in the decompiled code: the base of the corner treatments (h adds a
 * corner to an outline; the base adds none, which leaves a sharp corner), the callback of a font
 * request (p is handed the loaded typeface), and the key lookups of a single-element coroutine
 * context (g, m).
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

    /** The element itself when it has the key, else null. */
    public static CoroutineContextElement g(CoroutineContextElement element, CoroutineContextKey key) {
        return element.getKey() == key ? element : null;
    }

    /** The element without the key: nothing left when it has the key, else the element. */
    public static CoroutineContext m(CoroutineContextElement element, CoroutineContextKey key) {
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }
}
