/*
 * Carries results back to the player activity for two steps of one flow, with the action number
 * choosing the step. Action 0 queues a background task on the recordings repository's executor,
 * clears the pending path and leaves the player. Action 1 receives that task's boolean and, when
 * it is true, reloads the recordings list into the shared adapter.
 */
package app.player.listeners;

import app.ui.adapters.AudioAdapter;
import app.background.DispatchTask;
import app.recording.RecordingsFragment;
import app.work.ComponentRegistry;

import com.garmelio.audiomemosnotes.activities.recording.PlayerActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import callbacks.BooleanCallback;
import callbacks.NotesCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class RecordingCallback implements NotesCallback, BooleanCallback {

    public final PlayerActivity activity;
    public final int action;

    public RecordingCallback(PlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.action) {
            case 0:
                PlayerActivity playerActivity = this.activity;
                // The repository is a static field on RecordingsFragment, so it must be set before
                // this runs.
                ComponentRegistry registry = RecordingsFragment.repository;
                RecordingCallback recordingCallback = new RecordingCallback(playerActivity, 1);
                // Runs the task on the background executor; its boolean result comes back through action 1
                ((ExecutorService) registry.primary).execute(new DispatchTask(2, registry, recordingCallback));
                RecordingActivity.pendingFilePath = "";
                // The player goes back right after submitting, without waiting for the task's
                // result.
                playerActivity.onBackPressed();
                return;
            default:
                PlayerActivity playerActivity2 = this.activity;
                // Action 1 expects a non-null Boolean; false leaves the list as it is.
                if (((Boolean) obj).booleanValue()) {
                    List recordings = playerActivity2.recordingsWorker.getRecordings();
                    RecordingsFragment.updateEmptyState(recordings, "", false, playerActivity2.getApplicationContext());
                    AudioAdapter audioAdapter = RecordingsFragment.audioAdapter;
                    audioAdapter.items = recordings;
                    audioAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
