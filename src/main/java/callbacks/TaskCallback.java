package callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;

import java.util.List;

import app.listeners2.SyncStatusCallback;
import dialogs.ProgressDialogHelper;

/**
 * Results of the note and backup jobs; kind picks the role and the types target and payload
 * are cast to.
 * 7: the open note was deleted; the editor returns to the notes list.
 * 8: a voice-to-text job's reading progress; it stops the job once it was cancelled.
 * 9: restored notes and recordings were saved; the backup screen is told.
 * 19: notes matching a search; the notes list shows them, and its delete and share read them.
 * 21: the notes loaded at start; the notes list keeps them.
 */
public final class TaskCallback implements NotesCallback {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskCallback(int kind) {
        this(kind, null, null);
    }

    public TaskCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResult(Object value) {
        switch (kind) {
            case 7: {
                AddEditNoteActivity activity = (AddEditNoteActivity) target;
                ((ProgressDialogHelper) payload).dismiss();
                activity.startActivity(new Intent(activity, NotesActivity.class));
                activity.finish();
                activity.overridePendingTransition(0, 0);
                return;
            }
            case 9:
                ((DriveBackupRestore) target).storage.dismiss();
                ((SyncStatusCallback) payload).onTaskFinished("Restore successful.", true);
                return;
            case 19:
                new Handler(Looper.getMainLooper()).post(() -> {
                    NotesActivity.notes = NotesActivity.adapter.notes = (List) value;
                    NotesActivity.adapter.notifyDataSetChanged();
                });
                return;
            default:
                NotesActivity.notes = (List) value;
        }
    }

    public final void onProgress(int progress) throws InterruptedException {
        if (!AddEditNoteActivity.isRecordingActive) {
            throw new InterruptedException("Translation stopped by user");
        }
    }
}
