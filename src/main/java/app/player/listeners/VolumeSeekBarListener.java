/*
 * Handles the player's volume slider. A drag by the user sets the system music stream volume, and
 * every progress change also scales the activity's MediaPlayer when one exists.
 */
package app.player.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerActivity activity;
    public final AudioManager manager;
    public final int maxVolume;

    public VolumeSeekBarListener(PlayerActivity playerActivity, AudioManager audioManager, int i) {
        this.activity = playerActivity;
        this.manager = audioManager;
        this.maxVolume = i;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (z) {
            // Flags of 0 change the volume without showing the system volume panel. Progress set
            // by code skips this call, so a synced bar does not write the volume back.
            this.manager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        }
        // Progress is scaled to the range 0 to 1 by maxVolume. For example, progress 6 of 15 gives
        // 0.4 on both channels.
        float f = (float) i / this.maxVolume;
        MediaPlayer mediaPlayer = this.activity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(f, f);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
