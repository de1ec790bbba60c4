/*
 * Keeps a vertical seek bar in step with the music stream volume. On every broadcast it receives,
 * it reads the current STREAM_MUSIC level and sets it as the bar's progress. It does not check the
 * intent's action.
 */
package app.player.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public final class VolumeChangeReceiver extends BroadcastReceiver {

    public final AudioManager audioManager;

    public final VerticalSeekBar seekBar;

    public VolumeChangeReceiver(AudioManager audioManager, VerticalSeekBar verticalSeekBar) {
        this.audioManager = audioManager;
        this.seekBar = verticalSeekBar;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.seekBar.setProgress(streamVolume);
    }
}
