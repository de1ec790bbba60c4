/*
 * Full-screen callback for interstitials shown from a back-press handler of type o0_2. Every use
 * casts owner back to that type, and its e field to the screen's activity. When kind 0's ad is
 * dismissed, the note editor drops the ad and saves the note if it has unsaved changes; otherwise
 * it opens NotesActivity and finishes with no transition. For any other kind, the player drops its
 * ad and goes back.
 */
package app.listeners;

import android.content.Intent;

import androidx.fragment.app.o0_2;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final androidx.activity.OnBackPressedCallback owner;

    public FullScreenAdCallback(o0_2 callback, int kind) {
        this.kind = kind;
        this.owner = callback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        androidx.activity.OnBackPressedCallback owner = this.owner;
        switch (kind) {
            case 0:
                ((AddEditNoteActivity) ((o0_2) owner).e).interstitialAd = null;
                if (AddEditNoteActivity.hasUnsavedChanges((AddEditNoteActivity) ((o0_2) owner).e)) {
                    ((AddEditNoteActivity) ((o0_2) owner).e).saveNote();
                } else {
                    ((AddEditNoteActivity) ((o0_2) owner).e).startActivity(new Intent(((AddEditNoteActivity) ((o0_2) owner).e), NotesActivity.class));
                    ((AddEditNoteActivity) ((o0_2) owner).e).finish();
                    ((AddEditNoteActivity) ((o0_2) owner).e).overridePendingTransition(0, 0);
                }
                return;
            default:
                ((PlayerActivity) ((o0_2) owner).e).adHelper = null;
                ((PlayerActivity) ((o0_2) owner).e).goBack();
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
