// Stand-in for com.applovin.mediation.adapters.AppLovinAdapterAdViewListener (AppLovin mediation
// adapter): passes a loaded AppLovin ad view on to mediation. The stand-in never loads one, so
// a(...) has nothing to pass on.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
