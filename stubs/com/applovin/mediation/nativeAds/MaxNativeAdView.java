// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView (AppLovin MAX): inflates the
// binder's layout into itself, so the app's layout and its ids are used as they are.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
