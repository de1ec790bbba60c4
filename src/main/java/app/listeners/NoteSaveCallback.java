package app.listeners;

import android.content.Intent;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;

/**
 * Kind 8: the saved note's editor hands over to the notes list, on the UI thread.
 */
public final class NoteSaveCallback implements Runnable {
    public final AddEditNoteActivity activity;
    public final int kind;

    public NoteSaveCallback(AddEditNoteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(() -> {
            activity.startActivity(new Intent(activity, NotesActivity.class));
            activity.finish();
            activity.overridePendingTransition(0, 0);
        });
    }
}
