/*
 * Interstitial load callback that stores a loaded ad on the screen that asked for it, and retries
 * once after a failed first load. Kinds 1, 3 and any value outside 0 to 4 are first attempts,
 * owned by the note editor, the player or the recording fragment. On failure, each starts a new
 * load whose callback has kind 0, 2 or 4 and has this callback as its owner. Those retry kinds
 * ignore failure, so at most two loads run per request.
 */
package app.listeners;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

import ads.AdUnitIds;
import app.recording.RecordingFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final Object owner;

    public AdLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
            case 2:
            case 4:
                return;
            case 1:
                // Retries once; the retry callback only stores the loaded ad
                InterstitialAd.load(((AddEditNoteActivity) owner), AdUnitIds.notesSaveInter, new AdRequest.Builder().build(), new AdLoadCallback(this, 0));
                return;
            case 3:
                InterstitialAd.load(((PlayerActivity) owner), AdUnitIds.playerBackInter, new AdRequest.Builder().build(), new AdLoadCallback(this, 2));
                return;
            default:
                // Uses the fragment's host activity as the load context.
                InterstitialAd.load(((RecordingFragment) owner).getActivity(), AdUnitIds.saveRecoInter, new AdRequest.Builder().build(), new AdLoadCallback(this, 4));
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd loadedAd) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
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
                // The recording fragment keeps its ad in a static field, so the first load and the
                // retry write the same slot.
                RecordingFragment.sharedBinding = loadedAd;
                return;
            default:
                RecordingFragment.sharedBinding = loadedAd;
        }
    }
}
