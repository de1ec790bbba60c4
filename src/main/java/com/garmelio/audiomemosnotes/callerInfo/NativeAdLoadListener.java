/*
 * Reacts to a failed ad load on CallerInfoActivity by hiding its shimmer placeholder and ad
 * container, then requests a native ad for the afterCallNative unit instead. The native result
 * goes to a CallerInfoNativeAdListener built with this listener, the stored scale and mode 2.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.applovin.impl.CallerInfoNativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;

import ads.AdUnitIds;

public final class NativeAdLoadListener extends AdListener {
    public final CallerInfoActivity activity;
    /**
     * Not used here except to hand on to the native ad listener.
     */
    public final float scale;

    public NativeAdLoadListener(CallerInfoActivity activity, float scale) {
        super();
        this.activity = activity;
        this.scale = scale;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {

        this.activity.shimmerView.setVisibility(View.GONE);
        this.activity.adViewContainer.setVisibility(View.GONE);
        Log.d("ASD", "error----" + adError.getMessage());

        // Falls back to loading a native ad
        String adUnitId = AdUnitIds.afterCallNative;
        Context activity = this.activity;
        Preconditions.checkNotNull(activity, "context cannot be null");
        // No AdListener is set on this loader, so a failure of the fallback load does not re-enter
        // this method.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);


        CallerInfoNativeAdListener listener = new CallerInfoNativeAdListener(this, this.scale, 2);
        adLoaderBuilder.forNativeAd(listener);

        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder listener1 = new AdRequest.Builder();

        adLoader.loadAd(listener1.build());
    }
}
