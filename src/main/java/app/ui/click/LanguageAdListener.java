/*
 * Ad event listener for LanguageActivity's two ad slots, chosen by kind. When an ad fails to load,
 * it logs the error message and hides the shimmer placeholder of the matching slot, so the loading
 * animation does not stay on screen. Clicks on kind 1 are ignored; every other kind passes them to
 * the base AdListener.
 */
package app.ui.click;

import android.util.Log;
import android.view.View;

import app.databinding.ShimmerAdBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;

public final class LanguageAdListener extends AdListener {
    // 0 is the native ad on the language screen, any other value the exit ad
    public final int kind;
    public final LanguageActivity activity;

    public LanguageAdListener(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        String message = error.getMessage();
        LanguageActivity languageActivity = this.activity;
        switch (this.kind) {
            case 0:
                Log.d("ASD", "error----" + message);
                ((ShimmerAdBinding) languageActivity.binding.nativeAdShimmer).shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                Log.d("ASD", "Exit Main Error--" + message);
                ((ShimmerAdBinding) languageActivity.binding.exitAdShimmer).shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (this.kind) {
            // Kind 1 returns without calling super, so for the exit ad the base click handling
            // never runs.
            case 1:
                return;
            default:
                super.onAdClicked();
                return;
        }
    }
}
