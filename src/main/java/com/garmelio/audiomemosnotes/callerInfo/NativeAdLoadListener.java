package com.garmelio.audiomemosnotes.callerInfo;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.applovin.impl.xv;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.op;

import ads.AdUnitIds;

import n4.c_2;
import n4.e_2;
import n4.f_2;
import n4.g_2;
import n4.n_2;
import t4.g0_2;
import t4.k_2;
import t4.u2_2;
import t4.v2_2;

/**
 * Load callback for the ad on the caller-info screen; on failure it hides the ad area and requests
 * a native ad with the same scale instead.
 */
public final class NativeAdLoadListener extends c_2 {
    public final CallerInfoActivity activity;
    public final float scale;

    public NativeAdLoadListener(CallerInfoActivity activity, float scale) {
        super();
        this.activity = activity;
        this.scale = scale;
    }

    @Override
    public final void onAdFailedToLoad(n_2 adError) {

        // Hidden first so the failed slot takes no space while the native ad loads.
        this.activity.shimmerView.setVisibility(View.GONE);
        this.activity.adViewContainer.setVisibility(View.GONE);
        Log.d("ASD", "error----" + adError.b);

        // Falls back to loading a native ad
        String adUnitId = AdUnitIds.nativeAdUnitId;
        Context activity = this.activity;
        Preconditions.checkNotNull(activity, "context cannot be null");
        t4.o_2 adClient = t4.q.f.b;
        op op1 = new op();

        g0_2 adLoaderBuilder = (g0_2) new k_2(adClient, this.activity, adUnitId, op1).d(this.activity, false);


        xv listener = new xv(this, this.scale, 2);
        try {
            if (false) {
                throw new RemoteException();
            }
            // The listener is registered before the loader is built from this builder.
            adLoaderBuilder.d1(new im(listener, 1));
        } catch (RemoteException e) {
            l2.f_2.F("Failed to add google native ad listener", e);
        }

        e_2 adLoader;
        try {
            if (false) {
                throw new RemoteException();
            }
            adLoader = new e_2(activity, adLoaderBuilder.zze());
        } catch (RemoteException e) {
            // If building fails, a fallback loader is used so adLoader is always set before the
            // request below.
            l2.f_2.C("Failed to build AdLoader." ,e);
            v2_2 listener1 = new v2_2();
            adLoader = new e_2(activity, new u2_2(listener1));
        }
        f_2 listener1=new f_2();

        adLoader.a(new g_2(listener1));
    }
}
