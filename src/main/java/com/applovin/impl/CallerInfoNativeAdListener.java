package com.applovin.impl;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;
import com.garmelio.audiomemosnotes.callerInfo.NativeAdLoadListener;

/**
 * Shows a loaded Google native ad on the after-call screen. Kind 1 is given the screen itself,
 * kind 2 the ad listener whose failed load started this one; heightDp is the screen height in dp.
 */
public final class CallerInfoNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final float heightDp;
    public final int kind;

    public CallerInfoNativeAdListener(Object owner, float heightDp, int kind) {
        this.owner = owner;
        this.heightDp = heightDp;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        CallerInfoActivity activity = kind == 1 ? (CallerInfoActivity) owner : ((NativeAdLoadListener) owner).activity;
        activity.adViewContainer.setVisibility(View.VISIBLE);
        activity.shimmerView.setVisibility(View.GONE);
        // Tall screens get the template that fits the media; others the compact exit layout.
        NativeAdView nativeAdView;
        if (heightDp > 653.0F) {
            nativeAdView = activity.createNativeAdView(nativeAd);
        } else {
            nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_exit, null);
            CallerInfoActivity.bindNativeAd(nativeAd, nativeAdView);
        }
        activity.adViewContainer.removeAllViews();
        activity.adViewContainer.addView(nativeAdView);
    }
}
