/*
 * Responds when a MediaPlayer finishes preparing: kind 0 sets up the note editor's seek bar, total
 * time and playback ticker, and every other kind passes the player to AfterCallFragment.onPrepared
 * handling.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

import app.util.AudioUtils;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
  public final int kind;
  public final Object owner;

  public PlayerPreparedListener(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override // android.media.MediaPlayer.OnPreparedListener
  public final void onPrepared(MediaPlayer mediaPlayer) {
    int kind = this.kind;
    Object owner = this.owner;
    switch (kind) {
      case 0:
        AddEditNoteActivity addEditNoteActivity = (AddEditNoteActivity) owner;
        // getDuration is in milliseconds, so the seek bar's maximum and its progress values share
        // that unit.
        int duration = addEditNoteActivity.mediaPlayer.getDuration();
        addEditNoteActivity.binding.audioSeekBar.setMax(duration);
        addEditNoteActivity.binding.tvTotalTime.setText(AudioUtils.formatDuration(duration));
        // A new Handler and a new PlaybackTicker replace any previous pair each time preparation
        // completes.
        addEditNoteActivity.playbackHandler = new Handler();
        addEditNoteActivity.playbackRunnable = new PlaybackTicker(addEditNoteActivity, 0);
        MediaPlayer mediaPlayer2 = addEditNoteActivity.mediaPlayer;
        // The ticker is posted only when playback is already running; otherwise it is created but
        // left idle.
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
          addEditNoteActivity.playbackHandler.post(addEditNoteActivity.playbackRunnable);
          return;
        }
        return;
      default:
        ((AfterCallFragment) owner).onPlayerPrepared(mediaPlayer);
        return;
    }
  }
}
