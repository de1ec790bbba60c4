package core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.c_2;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.ExecutorService;

import app.background.DispatchTask;
import app.model.LanguageItem;
import app.recording.RecordingsFragment;
import app.ui.adapters.LanguageSelectListener;
import callbacks.BooleanCallback;
import callbacks.NotesCallback;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

/**
 * One listener for several screens; kind tells which. 24: the splash screen's remote config fetch
 * failed (start-up goes on with the defaults). 25: a transcription language was picked on the
 * voice note settings screen; the dialog's OK stores it as the note editor's language. 27: a
 * recording was renamed from the recordings list; a rename that went through is written to its row,
 * and the recordings folder is rescanned so the row follows the file to its new path.
 */
public final class LanguageItemClickListener implements LanguageSelectListener, OnFailureListener, NotesCallback {
    public final Object owner;
    public final int kind;

    public LanguageItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 25: the language last picked in the open dialog, stored only by its OK step. */
    public LanguageItem picked;

    @Override
    public final void onLanguageSelected(LanguageItem language) {
        picked = language;
    }

    /** Kind 25: the dialog's OK step stores the picked language, if one was picked. */
    public final void storePicked() {
        if (picked != null) {
            c_2.putString((Context) owner, "TransLanguage", picked.code);
            c_2.putString((Context) owner, "language_name", picked.name);
        }
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.e("RemoteConfig", "fetch and activate failed: " + e.getMessage());
    }

    @Override
    public final void onResult(Object value) {
        // A false result leaves the pending rename to the consent prompt's answer (request 1000).
        if (Boolean.TRUE.equals(value)) {
            Context context = ((RecordingsFragment) owner).requireContext();
            RecordingsFragment.renameFile(context, RecordingActivity.pendingTitle, RecordingActivity.lastUpdateTime);
            ((ExecutorService) RecordingsFragment.repository.primary).execute(new DispatchTask(2, RecordingsFragment.repository, (BooleanCallback) scanned -> RecordingsFragment.loadMusicItems(context, true)));
            RecordingActivity.pendingExportPath = "";
            RecordingActivity.lastUpdateTime = 0L;
            RecordingActivity.pendingTitle = "";
        }
    }
}
