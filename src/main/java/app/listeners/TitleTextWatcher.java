/*
 * Starts a background search on every text change, each time with the full current text. Mode 0
 * searches notes through NotesActivity's static searchHelper; any other mode searches recordings
 * through the RecordingActivity's audioRepository.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.background.AppRepository;
import app.callbacks.SearchCallback;
import callbacks.TaskCallback;
import app.ui.click.BaseActivity;

import com.google.android.gms.internal.auth.w0_2;
import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import java.util.concurrent.ExecutorService;

public final class TitleTextWatcher implements TextWatcher {

    public final int mode;

    /**
     * Only the non-zero mode reads it, casting it to RecordingActivity.
     */
    public final BaseActivity target;

    public TitleTextWatcher(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Each change queues a new search; nothing here cancels or debounces searches already
        // queued for earlier text.
        switch (this.mode) {
            case 0:
                String query = editable.toString();
                AppRepository repository = NotesActivity.searchHelper;
                TaskCallback taskCallback = new TaskCallback(19);
                repository.executor.execute(new androidx.emoji2.text.o_2(7, repository, query, taskCallback));
                break;
            default:
                RecordingActivity activity = (RecordingActivity) this.target;
                String text = editable.toString();
                w0_2 audioRepository = activity.audioRepository;
                SearchCallback searchCallback = new SearchCallback(8, activity, text);
                ((ExecutorService) audioRepository.d).execute(new androidx.emoji2.text.o_2(6, audioRepository, text, searchCallback));
                break;
        }
    }

    /**
     * Empty: only the final text passed to afterTextChanged matters.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
