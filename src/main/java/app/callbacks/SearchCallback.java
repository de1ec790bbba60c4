package app.callbacks;

import android.app.Activity;

import app.recording.RecordingsFragment;
import app.ui.adapters.AudioAdapter;

import callbacks.NotesCallback;

import java.util.List;

/**
 * Receives the recordings that match a search text (kind 8: the recordings screen's search field)
 * on the worker thread and shows them in the recordings list on the UI thread.
 */
public final class SearchCallback implements NotesCallback {
    public final int kind;
    public final Activity activity;
    public final String text;

    public SearchCallback(int kind, Activity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onResult(Object value) {
        List recordings = (List) value;
        activity.runOnUiThread(() -> {
            RecordingsFragment.updateEmptyState(recordings, text, true, activity);
            AudioAdapter audioAdapter = RecordingsFragment.audioAdapter;
            if (audioAdapter != null) {
                audioAdapter.items = recordings;
                audioAdapter.notifyDataSetChanged();
            }
        });
    }
}
