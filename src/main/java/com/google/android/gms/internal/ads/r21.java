package com.google.android.gms.internal.ads;

/**
 * An event of an overlay: a is its code, b the overlay's id (may be empty).
 */
public final class r21 {
    public final int a;
    public final String b;

    public r21(int code, String overlayId) {
        this.a = code;
        this.b = overlayId;
    }
}
