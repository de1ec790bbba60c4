// Stand-in for an internal class of the Google Mobile Ads SDK, which is not rebuilt here: it holds
// only the members that the app's merged helpers (app.util.AudioUtils, app.kotlinx.SupportUtils) use.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import app.util.AudioUtils;

/** Runs a script in a WebView on the WebView's own thread. */
public final class dg0 implements Runnable {
    public final WebView webView;
    public final String script;

    public dg0(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        AudioUtils.evaluateJs(webView, script);
    }
}
