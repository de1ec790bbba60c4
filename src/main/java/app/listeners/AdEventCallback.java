/*
 * Banner-ad listener whose reaction depends on kind: 0 is the note editor, 1 the player, 2 the
 * recording screen, 3 the trim screen, and any other value the phone-state receiver's native ad.
 * When an ad loads, the ad container is shown and its shimmer placeholder is hidden. When loading
 * fails, both are hidden, so the layout collapses instead of leaving an empty slot. The owner is
 * cast to the activity that matches kind, so pairing a kind with another owner type throws
 * ClassCastException when the callback fires.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.callerInfo.work_scheduler.PhoneStateReceiver;

public final class AdEventCallback extends AdListener {
    /**
     * Selects the branch in all three callbacks; values 0 to 3 have their own cases and every
     * other value takes the default branch.
     */
    public final int kind;
    /**
     * Read only through casts; kind 2 takes its views from RecordingActivity's static binding, and
     * the default failure branch does not touch it.
     */
    public final Object owner;

    public AdEventCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // Kind 0 returns without calling the base class; every other kind forwards the click to
        // AdListener.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                super.onAdClicked();
                return;
            case 2:
                super.onAdClicked();
                return;
            case 3:
                super.onAdClicked();
                return;
            default:
                super.onAdClicked();
        }
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                final String text = "ASD";
                final StringBuilder sb = new StringBuilder();
                sb.append("Exit Main Error--");
                sb.append(loadAdError.getMessage());
                Log.d(text, sb.toString());
                ((AddEditNoteActivity) owner).binding.layoutShimmerView.shimmerView.setVisibility(View.GONE);
                ((AddEditNoteActivity) owner).binding.adView.setVisibility(View.GONE);
                return;
            case 1:
                ((PlayerActivity) owner).binding.adContainer.setVisibility(View.GONE);
                ((PlayerActivity) owner).binding.bannerShimmer.shimmerLayout.setVisibility(View.GONE);
                return;
            case 2:
                // Reads the static binding rather than the owner, so it acts on whatever
                // RecordingActivity.binding currently holds.
                RecordingActivity.binding.adContainer.setVisibility(View.GONE);
                RecordingActivity.binding.bannerShimmer.shimmerLayout.setVisibility(View.GONE);
                return;
            case 3:
                ((TrimAudioActivity) owner).binding.adContainer.setVisibility(View.GONE);
                ((TrimAudioActivity) owner).binding.bannerShimmer.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                // Sets the receiver's static flag and clears its static native ad field, both
                // shared across the app.
                PhoneStateReceiver.isResponseBeforeCallCut = true;
                PhoneStateReceiver.nativeAd = null;
                Log.e("0000000000", "google native failed");
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                ((PlayerActivity) owner).binding.adContainer.setVisibility(View.VISIBLE);
                ((PlayerActivity) owner).binding.bannerShimmer.shimmerLayout.setVisibility(View.GONE);
                break;
            case 2:
                Log.e("TAG", "LOAD BANNER :" + RecordingActivity.binding.bannerShimmer.shimmerLayout.getVisibility());
                RecordingActivity.binding.bannerShimmer.shimmerLayout.setVisibility(View.GONE);
                RecordingActivity.binding.adContainer.setVisibility(View.VISIBLE);
                // attachBannerAd runs only while the activity is alive; a load that completes
                // after the screen is finishing or destroyed only updates visibility.
                if (!((RecordingActivity) owner).isDestroyed() && !((RecordingActivity) owner).isFinishing()) {
                    ((RecordingActivity) owner).attachBannerAd();
                    return;
                }
                return;
            case 3:
                ((TrimAudioActivity) owner).binding.adContainer.setVisibility(View.VISIBLE);
                ((TrimAudioActivity) owner).binding.bannerShimmer.shimmerLayout.setVisibility(View.GONE);
                break;
            default:
                // Kind 0 has no case here, so the note editor's load also reaches the base
                // implementation and its visibility is left unchanged.
                super.onAdLoaded();
        }
    }
}
