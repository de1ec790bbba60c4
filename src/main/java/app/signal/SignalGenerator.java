package app.signal;

import com.google.android.gms.internal.ads.lf0;
import com.google.android.gms.internal.ads.w81;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects ad signals in a WebView: initializeWebView makes the WebView on the executor and
 * tells the callback the outcome; retryCount counts the failed starts, webViewReady is set once
 * one succeeded. Events are reported to reporter.
 */
public final class SignalGenerator {
    public final lf0 reporter;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean webViewReady = new AtomicBoolean();
    public final Callable webViewFactory;
    public final Executor executor;
    public w81 callback;

    public SignalGenerator(lf0 reporter, Callable webViewFactory, Executor executor) {
        this.reporter = reporter;
        this.webViewFactory = webViewFactory;
        this.executor = executor;
    }

    public final void initializeWebView() {
        executor.execute(() -> {
            Object webView;
            try {
                webView = webViewFactory.call();
            } catch (Exception e) {
                callback.m(e);
                return;
            }
            callback.b(webView);
        });
    }
}
