package app.listeners;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

import app.ads.AdUnitIds;
import app.recording.RecordingFragment;

/**
 * Kinds 1, 3 and 5 and up are first loads for the note editor, the player and the recording
 * fragment. Kinds 0, 2 and 4 are their retries, and a retry's owner is the first callback.
 */
public final class AdLoadCallback extends p4.a_2 {
    public final int kind;
    public final Object owner;

    public AdLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(final n4.n_2 loadAdError) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
            case 2:
            case 4:
                // Retry callbacks give up on failure, so each screen tries at most twice.
                return;
            case 1:
                // Retries once; the retry callback only stores the loaded ad
                y4.a_2.b(((AddEditNoteActivity) owner), AdUnitIds.noteInterstitialId, new n4.g_2(new n4.f_2()), new AdLoadCallback(this, 0));
                return;
            case 3:
                y4.a_2.b(((PlayerActivity) owner), AdUnitIds.playerInterstitialId, new n4.g_2(new n4.f_2()), new AdLoadCallback(this, 2));
                return;
            // The owner is the fragment, but the load uses its host activity.
            default:
                y4.a_2.b(((RecordingFragment) owner).getActivity(), AdUnitIds.recordingInterstitialId, new n4.g_2(new n4.f_2()), new AdLoadCallback(this, 4));
        }
    }

    /**
     * Every kind forwards to the typed overload. The cast happens here, so the ad must be of that
     * type.
     */
    @Override
    public void onAdLoaded(final Object ad) {
        switch (this.kind) {
            case 0:
                onAdLoaded((y4.a_2) ad);
                return;
            case 1:
                onAdLoaded((y4.a_2) ad);
                return;
            case 2:
                onAdLoaded((y4.a_2) ad);
                return;
            case 3:
                onAdLoaded((y4.a_2) ad);
                return;
            case 4:
                onAdLoaded((y4.a_2) ad);
                return;
            default:
                onAdLoaded((y4.a_2) ad);
        }
    }

    public final void onAdLoaded(final y4.a_2 loadedAd) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            // A retry's owner is the first callback, so the screen is one level further in.
            case 0:
                ((AddEditNoteActivity) ((AdLoadCallback) owner).owner).interstitialAd = loadedAd;
                return;
            case 1:
                ((AddEditNoteActivity) owner).interstitialAd = loadedAd;
                return;
            case 2:
                ((PlayerActivity) ((AdLoadCallback) owner).owner).adHelper = loadedAd;
                return;
            case 3:
                ((PlayerActivity) owner).adHelper = loadedAd;
                return;
            case 4:
                // Kinds 4 and above all share one static slot rather than a per-fragment field.
                RecordingFragment.interstitialAd = loadedAd;
                return;
            default:
                RecordingFragment.interstitialAd = loadedAd;
        }
    }
}
