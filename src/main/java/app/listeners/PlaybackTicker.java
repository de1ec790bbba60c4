/*
 * Self-reposting runnable for the note editor. Mode 0 moves the playback bar and time label every
 * 200 ms on playbackHandler; any other mode refreshes the recording timer every 50 ms on handler.
 * Mode 0 stops itself by not reposting once the player is null or stopped. The timer reposts
 * unconditionally and runs until it is removed from handler.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;

import app.util.AudioUtils;

public final class PlaybackTicker implements Runnable {
    public final int mode;
    public final AddEditNoteActivity activity;

    public PlaybackTicker(AddEditNoteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AddEditNoteActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Playback progress: animates the bar to the current position and reschedules itself
                try {
                    if (activity.mediaPlayer != null) {
                        if (activity.mediaPlayer.isPlaying()) {
                            final int currentPosition = activity.mediaPlayer.getCurrentPosition();
                            // Animating from the bar's current progress to the new position
                            // smooths the jump between 200 ms ticks.
                            ObjectAnimator animator = ObjectAnimator.ofInt(activity.binding.audioSeekBar, "progress", new int[]{activity.binding.audioSeekBar.getProgress(), currentPosition});
                            animator.setInterpolator(new LinearInterpolator());
                            animator.start();
                            activity.binding.tvCurrentTime.setText(AudioUtils.formatDuration(currentPosition));
                            activity.playbackHandler.postDelayed(this, 200);
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Recording timer
                long currentTimer = System.currentTimeMillis() - activity.recordStartTime;
                // Extract time components
                int seconds = (int) (currentTimer / 1000);
                final int mins = seconds / 60;
                final int secs = seconds % 60;
                final int millis = (int) (currentTimer % 1000) / 10;  // Keep 2-digit centis
                // Example: 75430 ms elapsed gives 75 seconds, so mins 1, secs 15 and centiseconds
                // 43, shown as 01:15 and 43.
                activity.binding.txtTimer.setText(String.format("%02d:%02d", mins, secs));
                activity.binding.txtTimer1.setText(String.format("%02d", millis));
                activity.handler.postDelayed(this, 50);
                return;
        }
    }
}
