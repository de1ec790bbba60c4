package app.signal;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView in which ad signals are collected.
 */
public final class SignalWebView extends WebView {
    public SignalWebView(Context context) {
        super(context);
    }
}
