package v1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garmelio.audiomemosnotes.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Kind 11: the native ad of the recording save dialog arrived; it takes the place of the shimmer
 * in the dialog's ad container.
 */
public final class SaveDialogNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Fragment owner;
    public final LinearLayout container;
    public final ShimmerFrameLayout shimmer;

    public SaveDialogNativeAdListener(int kind, Fragment owner, LinearLayout container, ShimmerFrameLayout shimmer) {
        this.kind = kind;
        this.owner = owner;
        this.container = container;
        this.shimmer = shimmer;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A dialog closed before the ad came has no host left to inflate into.
        if (!owner.isAdded()) {
            return;
        }
        NativeAdView adView = (NativeAdView) owner.getLayoutInflater().inflate(R.layout.ad_unified_small_native, null);
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
        shimmer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }
}
