package com.google.android.gms.internal.auth;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Invalidates the flag values cached in this process: each run moves the version a on, so
 * flags read their sources anew. b is the one instance.
 */
public final class a1_2 implements Runnable {
    public static final AtomicInteger a = new AtomicInteger();
    public static final a1_2 b = new a1_2();

    @Override
    public final void run() {
        a.incrementAndGet();
    }
}
