package app.listeners;

import android.media.MediaPlayer;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

/**
 * Mode 0 resets the note editor's player UI when playback ends. Any other mode forwards to the
 * after-call fragment.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int mode;

    public final Object target;

    public PlaybackCompletionListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                AddEditNoteActivity activity = (AddEditNoteActivity) this.target;
                // The static flag is cleared before the timer stops. The display then returns to
                // the play icon and 00:00, and the playing row is redrawn as stopped.
                AddEditNoteActivity.isPlaying = false;
                activity.audioAdapter.setPlayingId(activity.playingPath);
                activity.playbackHandler.removeCallbacks(activity.playbackRunnable);
                activity.binding.ivPlayPause.setImageResource(R.drawable.icon_play_black);
                activity.binding.tvCurrentTime.setText("00:00");
                break;
            default:
                ((AfterCallFragment) this.target).onPlayerCompletion(mediaPlayer);
                break;
        }
    }
}
