package app.player.listeners;

import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

/**
 * Keeps the activity reference for code expecting TrimListener or TrimCallback.
 */
public final class TrimActivityHolder implements callbacks.TrimListener, callbacks.TrimCallback {
    public final TrimAudioActivity activity;

    public TrimActivityHolder(TrimAudioActivity activityRef) {
        this.activity = activityRef;
    }
}
