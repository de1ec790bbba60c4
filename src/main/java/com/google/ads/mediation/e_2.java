package com.google.ads.mediation;

import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Kind 2: the ad listener of the recording save dialog's native ad; a failed load hides the
 * shimmer, so no empty placeholder stays in the dialog.
 */
public final class e_2 extends AdListener {
    public final int kind;
    public final Object owner;
    public final ShimmerFrameLayout shimmer;

    public e_2(int kind, Object owner, ShimmerFrameLayout shimmer) {
        this.kind = kind;
        this.owner = owner;
        this.shimmer = shimmer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("ASD", "Save dialog native error--" + error.getMessage());
        shimmer.setVisibility(View.GONE);
    }
}
