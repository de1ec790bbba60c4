// Stand-in for an internal class of the AppLovin SDK (an ad view's controller). The stand-in SDK
// never loads an ad, so no ad view is made; q, n and e are the SDK's hooks for a shown ad (the ad,
// its web view, a touch on it) and have nothing to act on.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public final class a_2 {
    public static void q(a_2 controller, AppLovinAd ad) {
    }

    public static void n(a_2 controller, WebView webView) {
    }

    public static void e(a_2 controller, MotionEvent event) {
    }
}
