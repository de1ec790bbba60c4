package com.google.android.gms.internal.ads;

/**
 * Why a load failed, as its text.
 */
public final class y8_2 {
    public final String message;

    public y8_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
