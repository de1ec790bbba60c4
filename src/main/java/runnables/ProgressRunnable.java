package runnables;

import android.widget.SeekBar;

import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.views.AudioTrimView;

/**
 * Follows the trim screen's preview playback (kind 8): every 100 ms it moves the marker, the time
 * labels and the seek bar to the player's position, in whole seconds. Playback stays inside the
 * trim range: at the end handle it pauses, and the next play starts again at the start handle.
 */
public final class ProgressRunnable implements Runnable {
    public final TrimAudioActivity activity;

    public ProgressRunnable(TrimAudioActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TrimAudioActivity activity = this.activity;
        if (!activity.isPlaying) {
            return;
        }
        AudioTrimView trimView = (AudioTrimView) activity.binding.controlsRow;
        int seconds = activity.mediaPlayer.getCurrentPosition() / 1000;
        if (seconds >= (int) (trimView.getEndTrim() * activity.durationSeconds)) {
            activity.pausePlayback();
            activity.autoPlay = true;
            activity.seekToSecond((int) (trimView.getStartTrim() * activity.durationSeconds));
            return;
        }
        activity.updateCurrentTimeLabels(seconds);
        ((SeekBar) activity.binding.seekBar).setProgress(seconds);
        activity.handler.postDelayed(this, 100L);
    }
}
