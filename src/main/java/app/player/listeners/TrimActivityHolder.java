package app.player.listeners;

import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;

/**
 * Keeps the activity reference for code expecting TrimListener or TrimCallback.
 */
public final class TrimActivityHolder implements listeners.TrimListener, listeners.TrimCallback {
    public final TrimAudioActivity activity;

    public TrimActivityHolder(TrimAudioActivity activityRef) {
        this.activity = activityRef;
    }

    /** A dragged handle shows its new time in the start and end labels. */
    @Override
    public void onTrimChanged(float startTrim, float endTrim) {
        activity.updateTrimTimeLabels();
    }

    /** A dragged playback marker moves the player to that second. */
    @Override
    public void onPositionChanged(float position) {
        activity.seekToSecond((int) (position * activity.durationSeconds));
    }
}
