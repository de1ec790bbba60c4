package data;

import android.os.Handler;
import android.os.Looper;

import app.background.AppRepository;

import callbacks.NotesCallback;

/**
 * Deletes the note noteId with its recording and task rows in one transaction, then hands the
 * callback null on the main thread. kind names no other role.
 */
public final class NoteDeleteTask implements Runnable {
    public final AppRepository repository;
    public final int noteId;
    public final NotesCallback callback;
    public final int kind;

    public NoteDeleteTask(AppRepository repository, int noteId, NotesCallback callback, int kind) {
        this.repository = repository;
        this.noteId = noteId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        repository.database.runInTransaction(() -> {
            repository.noteDao.deleteById(noteId);
            repository.cacheDao.deleteByNoteId(noteId);
            repository.tagDao.deleteByNoteId(noteId);
        });
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(null));
    }
}
