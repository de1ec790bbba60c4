// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads): ad event callbacks, empty
// by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
