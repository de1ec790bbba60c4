/*
 * Receives AppLovin MAX native-ad load results for PhoneStateReceiver and keeps at most one loaded
 * ad in its static nativeAdMaxAd field. On success any earlier ad is destroyed through
 * nativeAdLoader, the new one is stored, and isResponseBeforeCallCut is set. On failure the ad is
 * cleared, and unless the receiver's AdMob request flag is already set, Permissions.adFallbackType
 * picks the fallback: 1 calls requestAdmobNative, 2 loads a MAX banner, and any other value does
 * nothing.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import constants.Permissions;

public final class NativeAdListener extends MaxNativeAdListener {
    public final Context context;
    public final PhoneStateReceiver receiver;

    public NativeAdListener(PhoneStateReceiver phoneStateReceiver, Context context2) {
        this.receiver = phoneStateReceiver;
        this.context = context2;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        if (PhoneStateReceiver.nativeAdMaxAd != null) {
            // The previous ad is destroyed before being replaced, so only the newest loaded ad is
            // held.
            PhoneStateReceiver.nativeAdLoader.destroy(PhoneStateReceiver.nativeAdMaxAd);
        }
        PhoneStateReceiver.nativeAdMaxAd = maxAd;
        PhoneStateReceiver.isResponseBeforeCallCut = true;
        Log.e("0000000000", "max native loaded");
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        Log.e("0000000000", "max native failed");
        PhoneStateReceiver.nativeAdMaxAd = null;
        // Once the flag from getAdmobRequested is set, no fallback request is made.
        if (!PhoneStateReceiver.getAdmobRequested(this.receiver).get()) {
            long j = Permissions.adFallbackType;
            if (j == 1) {
                PhoneStateReceiver.requestAdmobNative(this.receiver, this.context);
            } else if (j == 2) {
                this.receiver.loadMaxBanner(this.context);
            }
        }
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }
}
