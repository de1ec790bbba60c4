// Stand-in for an internal class of the AppLovin SDK (the layout watcher of a shown ad view). The
// stand-in SDK never shows an ad, so j(...), its hook for a finished layout, has nothing to act on.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class x4_2 {
    public static void j(x4_2 watcher, View adView, FrameLayout container, ViewTreeObserver observer,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
    }
}
