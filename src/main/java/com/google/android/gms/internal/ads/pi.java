package com.google.android.gms.internal.ads;

/**
 * The flags of the ads client that the signal and overlay code read. Z8: report the signal
 * WebView's start and retry it; a9: how many times a failed start is retried; Qa: drop the
 * overlay ids of events.
 */
public final class pi {
    public static final hi Z8 = new hi("gads:signals:webview_init:enabled", Boolean.TRUE);
    public static final hi a9 = new hi("gads:signals:webview_init:max_retries", 3);
    public static final hi Qa = new hi("gads:lmd_overlay:drop_ids", Boolean.FALSE);
}
