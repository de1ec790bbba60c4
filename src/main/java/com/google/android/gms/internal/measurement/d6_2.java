package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;

/**
 * Shared constants of the measurement messages: a is their text encoding.
 */
public final class d6_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
