/*
 * Serves LanguageActivity both as the consent-form callback and as the native-ad load callback.
 * When a native ad loads, it inflates the ad layout, fills it through the activity's
 * populateNativeAdView, places it in the ad frame and hides the shimmer placeholder. When the
 * consent form finishes, it logs any form error and whether the consent information now allows ad
 * requests. It does not start any ad load itself.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.ShimmerAdBinding;
import interfaces.ConsentGatheringListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.FormError;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;

public final class ConsentAndAdCallback implements ConsentGatheringListener, NativeAd.OnNativeAdLoadedListener {
    public final LanguageActivity activity;

    public ConsentAndAdCallback(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        LanguageActivity languageActivity = this.activity;
        // The layout is inflated with a null parent, so its root layout params are dropped, and
        // the FrameLayout applies its default params when the view is added.
        NativeAdView adView = (NativeAdView) languageActivity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // The frame is cleared before adding, so a repeated load replaces the old ad instead of
        // stacking. The shimmer is hidden only after an ad is in place.
        languageActivity.populateNativeAdView(nativeAd, adView);
        ((FrameLayout) languageActivity.binding.nativeAdFrame).removeAllViews();
        ((FrameLayout) languageActivity.binding.nativeAdFrame).addView(adView);
        ((ShimmerAdBinding) languageActivity.binding.nativeAdShimmer).shimmerLayout.setVisibility(View.GONE);
    }

    @Override // interfaces.ConsentGatheringListener
    public void onConsentFormResult(FormError formError) {
        LanguageActivity languageActivity = this.activity;
        // A null error skips only the warning; the consent check below runs in either case.
        if (formError != null) {
            // The code and message are joined as "code: message", for example 3 and "timeout"
            // produce "3: timeout".
            Log.w("ASD", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
        }
        if (languageActivity.consentManager.consentInformation.canRequestAds()) {
            Log.d("ASD", "Consent Given");
        } else {
            Log.d("ASD", "Consent not Given");
        }
    }
}
