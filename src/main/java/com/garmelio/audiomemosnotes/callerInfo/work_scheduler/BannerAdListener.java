/*
 * Listens to an AppLovin MAX banner view and records whether its ad loaded in PhoneStateReceiver's
 * static isMaxAdLoaded flag. Only load success and load failure change state. The display, hide,
 * click, collapse and expand callbacks are empty.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {
    public BannerAdListener() {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.e("0000000000", "applovin banner loaded");
        // Static flag shared with PhoneStateReceiver, set to true on each successful load.
        PhoneStateReceiver.isMaxAdLoaded = true;
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        // On failure the shared banner view reference is cleared along with the flag.
        PhoneStateReceiver.maxAdView = null;
        Log.e("0000000000", "applovin banner failed");
        PhoneStateReceiver.isMaxAdLoaded = false;
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }
}
