package androidx.emoji2.text;

import android.content.Context;
import android.widget.Toast;

import app.background.AppRepository;
import app.recording.RecordingFragment;

import com.garmelio.audiomemosnotes.R;

import model.MusicItem;

/**
 * Posted to the main thread when a recording has been moved to its final file (kind 9): the new
 * item is written to the recordings table on the repository's thread and the user is told.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object item;
    public final Object file;

    public TaskRunnable(int kind, Object target, Object item, Object file) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.file = file;
    }

    @Override
    public void run() {
        Context context = ((RecordingFragment) target).requireContext();
        AppRepository repository = new AppRepository(context);
        repository.executor.execute(() -> repository.musicItemDao.insert((MusicItem) item));
        Toast.makeText(context, R.string.recording_saved, Toast.LENGTH_SHORT).show();
    }
}
