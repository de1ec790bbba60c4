package app.ui.click;

import android.util.Log;

import app.adlisteners.AdEventListener;
import app.adlisteners.AdLoadError;
import app.databinding.ShimmerAdBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.fv;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;

/**
 * Ad callbacks for the language screen; kind picks which shimmer placeholder to hide.
 */
public final class LanguageAdListener extends AdEventListener {
    // 0 is the native ad on the language screen, any other value the exit ad
    public final int kind;
    public final LanguageActivity activity;

    public LanguageAdListener(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override // app.adlisteners.AdEventListener
    public final void onAdFailedToLoad(AdLoadError error) {
        String message = error.message;
        LanguageActivity languageActivity = this.activity;
        switch (this.kind) {
            case 0:
                Log.d("ASD", "error----" + message);
                ((ShimmerFrameLayout) ((ShimmerAdBinding) languageActivity.binding.nativeAdShimmer).shimmerLayout).setVisibility(8);
                return;
            default:
                Log.d("ASD", "Exit Main Error--" + message);
                ((ShimmerFrameLayout) ((fv) languageActivity.binding.exitAdShimmer).j).setVisibility(8);
                return;
        }
    }

    @Override // app.adlisteners.AdEventListener
    public final void onAdClicked() {
        switch (this.kind) {
            case 1:
                return;
            default:
                super.onAdClicked();
                return;
        }
    }
}
