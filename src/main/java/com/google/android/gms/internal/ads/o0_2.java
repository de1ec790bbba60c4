package com.google.android.gms.internal.ads;

/**
 * A load event carrying a failure: its message, kind (7: the load failed) and error code.
 */
public final class o0_2 {
    public final String message;
    public final int kind;
    public final int code;

    public o0_2(String message, int kind, int code) {
        this.message = message;
        this.kind = kind;
        this.code = code;
    }
}
