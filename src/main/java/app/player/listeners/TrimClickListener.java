/*
 * Handles each button click on the trim screen, with one listener per button told apart by the
 * action id given at construction. Each id calls into the activity to leave the screen, toggle
 * playback, save the selection, nudge the start or end handle, or seek the player to a handle. The
 * listener keeps no state of its own. Playback flags, the player, the trim view and the handler
 * all live on the activity, so its binding, player and duration must be ready before any click
 * arrives.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.TrimAudioActivity;
import com.garmelio.audiomemosnotes.views.AudioTrimView;

import java.io.IOException;

public final class TrimClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: ids 0 to 7 have their own cases, and every other value falls
     * through to the end-handle seek.
     */
    public final int actionId;
    public final TrimAudioActivity activity;

    public TrimClickListener(TrimAudioActivity activityRef, int actionId) {
        this.actionId = actionId;
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                TrimAudioActivity trimAudioActivity = this.activity;
                // A tap while playing pauses, so this id works as a play/pause toggle.
                if (trimAudioActivity.isPlaying) {
                    trimAudioActivity.pausePlayback();
                    return;
                }
                // With autoPlay set, playback restarts from the start handle; a start value of
                // 0.25 on a 120 second clip seeks to second 30.
                if (trimAudioActivity.autoPlay) {
                    trimAudioActivity.seekToSecond((int) (((AudioTrimView) trimAudioActivity.binding.controlsRow).getStartTrim() * trimAudioActivity.durationSeconds));
                    trimAudioActivity.autoPlay = true;
                }
                trimAudioActivity.isPlaying = true;
                // Starting marks the activity as playing, swaps in the pause icon and schedules
                // the first progress update 100 ms later.
                trimAudioActivity.mediaPlayer.start();
                ((ImageView) trimAudioActivity.binding.volumeBar).setImageResource(R.drawable.iv_pause);
                trimAudioActivity.handler.postDelayed(trimAudioActivity.progressUpdater, 100L);
                return;
            }
            case 2: {
                TrimAudioActivity trimAudioActivity = this.activity;
                // Saving pauses any playback before the length check and the dialog.
                if (trimAudioActivity.isPlaying) {
                    trimAudioActivity.pausePlayback();
                }
                // Both time labels must contain a colon, or indexing [1] throws. Minutes and
                // seconds are counted, so "01:05" yields 65.
                String[] partsStart = ((TextView) trimAudioActivity.binding.timeDisplay).getText().toString().split(":");
                String[] partsEnd = ((TextView) trimAudioActivity.binding.waveformBar).getText().toString().split(":");
                int totalSecondsStart = Integer.parseInt(partsStart[0]) * 60 + Integer.parseInt(partsStart[1]);
                int totalSecondsEnd = Integer.parseInt(partsEnd[0]) * 60 + Integer.parseInt(partsEnd[1]);
                int diffSeconds = Math.abs(totalSecondsStart - totalSecondsEnd);
                // Selections of three seconds or less are refused with a toast, and Math.abs makes
                // the label order irrelevant: 00:10 and 00:13 differ by 3 and fail, while 00:10
                // and 00:14 pass.
                if (diffSeconds > 3) {
                    // The handle positions are scaled by the player's duration in milliseconds, so
                    // a start of 0.5 on a 200000 ms file gives 100000 ms.
                    long startMsTrim = (long) (((AudioTrimView) trimAudioActivity.binding.controlsRow).getStartTrim() * trimAudioActivity.mediaPlayer.getDuration());
                    long endMsTrim = (long) (((AudioTrimView) trimAudioActivity.binding.controlsRow).getEndTrim() * trimAudioActivity.mediaPlayer.getDuration());
                    try {
                        trimAudioActivity.showSaveDialog(trimAudioActivity, startMsTrim, endMsTrim);
                        return;
                    } catch (IOException e) {
                        // An IOException from building the dialog is rethrown unchecked rather
                        // than reported to the user.
                        throw new RuntimeException(e);
                    }
                }
                Toast.makeText(trimAudioActivity, trimAudioActivity.getResources().getString(R.string.trim_error), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                // Ids 3 to 6 nudge the start or end handle one step either way; adjustStartTrim
                // and adjustEndTrim decide how far a step moves.
                this.activity.adjustStartTrim(1);
                return;
            }
            case 4: {
                this.activity.adjustStartTrim(-1);
                return;
            }
            case 5: {
                this.activity.adjustEndTrim(1);
                return;
            }
            case 6: {
                this.activity.adjustEndTrim(-1);
                return;
            }
            case 7: {
                TrimAudioActivity trimAudioActivity = this.activity;
                // Jumps the player to the start handle, truncated to a whole second.
                trimAudioActivity.seekToSecond((int) (((AudioTrimView) trimAudioActivity.binding.controlsRow).getStartTrim() * trimAudioActivity.durationSeconds));
                return;
            }
            default: {
                TrimAudioActivity trimAudioActivity = this.activity;
                // Any id not matched above, including 8, jumps the player to the end handle.
                trimAudioActivity.seekToSecond((int) (((AudioTrimView) trimAudioActivity.binding.controlsRow).getEndTrim() * trimAudioActivity.durationSeconds));
                return;
            }
        }
    }
}
