/*
 * Seek-bar listener shared by three screens according to kind: 0 is the note editor, 1 the player,
 * and any other value the trim screen. Only user drags move the player. The player screen seeks
 * only while its media is playable, has a known duration and is playing. On that screen, touching
 * the bar when the player is missing or unplayable disables the bar and shows an error. The trim
 * screen pauses during a drag and restarts on release when its isPlaying flag is set.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.views.AudioTrimView;

import app.ui.click.BaseActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final BaseActivity owner;

    public SeekBarListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 1:
                // Progress changes not made by the user are ignored, so programmatic setProgress
                // calls do not seek back into the player.
                if (((PlayerActivity) owner).mediaPlayer != null && ((PlayerActivity) owner).mediaPlayer.getDuration() > 0 && ((PlayerActivity) owner).isPlayable && ((PlayerActivity) owner).mediaPlayer.isPlaying() && fromUser) {
                    ((PlayerActivity) owner).mediaPlayer.seekTo(progress);
                }
                return;
            case 0:
                if (fromUser) {
                    MediaPlayer mediaPlayer = ((AddEditNoteActivity) owner).mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(progress);
                    }
                }
                return;
            default:
                if (fromUser) {
                    TrimAudioActivity activity = (TrimAudioActivity) owner;
                    float startTrim = ((AudioTrimView) activity.binding.controlsRow).getStartTrim();
                    // Trim points are multiplied by duration, so they act as fractions of the
                    // clip, and the cast truncates to whole seconds. Example: start 0.2, end 0.6,
                    // duration 50 s and progress 50 give (int)(0.5 * 20 + 10) = 20 s, sent as
                    // 20000 ms.
                    float trimLength = ((AudioTrimView) activity.binding.controlsRow).getEndTrim() - startTrim;
                    float duration = activity.durationSeconds;
                    // Progress is a percentage of the trimmed range; the player seeks in milliseconds
                    activity.mediaPlayer.seekTo((int) (progress / 100.0F * (int) (trimLength * duration) + startTrim * duration) * 1000);
                    // seekToSecond is given the raw progress percentage, not the computed time.
                    activity.seekToSecond(progress);
                }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        final int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 1:
                if (((PlayerActivity) owner).mediaPlayer != null) {
                    if (!((PlayerActivity) owner).isPlayable) {
                        seekBar.setEnabled(false);
                        ((PlayerActivity) owner).showError();
                    }
                    return;
                }
                seekBar.setEnabled(false);
                ((PlayerActivity) owner).showError();
                return;
            case 0:
                return;
            default:
                // isPlaying is not cleared here, so the same flag makes onStopTrackingTouch
                // restart playback.
                if (((TrimAudioActivity) owner).isPlaying) {
                    ((TrimAudioActivity) owner).mediaPlayer.pause();
                }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            // default is listed first and falls through to the shared return, so kinds 0 and 1 do
            // nothing on release.
            default:
                if (((TrimAudioActivity) owner).isPlaying) {
                    ((TrimAudioActivity) owner).mediaPlayer.start();
                }
            case 0:
            case 1:
                return;
        }
    }
}
