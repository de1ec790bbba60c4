package background;

import android.os.Handler;
import android.os.Looper;

import app.background.AppRepository;

import callbacks.NotesCallback;

import model.AudioFileBackup;
import model.NamedEntity;
import model.NoteBundle;
import model.TaskItem;

/**
 * Saves a note with its recordings and tasks in one transaction. kind 0 inserts a new note and
 * hands the callback its new id (a Long); any other kind rewrites the existing note and hands it
 * null. The note's recording and task rows are replaced by those of the bundle, and a recording or
 * task without a noteId is linked to the note. The callback runs on the main thread.
 */
public final class SaveNoteTask implements Runnable {
    public final AppRepository repository;
    public final NoteBundle bundle;
    public final NotesCallback callback;
    public final int kind;

    public SaveNoteTask(AppRepository repository, NoteBundle bundle, NotesCallback callback, int kind) {
        this.repository = repository;
        this.bundle = bundle;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Long result = repository.database.runInTransaction(() -> {
            NamedEntity note = bundle.note;
            Long id = null;
            if (kind == 0) {
                id = repository.noteDao.insert(note);
                note.id = id.intValue();
            } else {
                repository.noteDao.update(note);
                repository.cacheDao.deleteByNoteId(note.id);
                repository.tagDao.deleteByNoteId(note.id);
            }
            for (Object item : bundle.audioFiles) {
                AudioFileBackup audioFile = (AudioFileBackup) item;
                if (audioFile.noteId == 0) {
                    audioFile.noteId = note.id;
                }
                repository.cacheDao.insertItem(audioFile);
            }
            for (Object item : bundle.tasks) {
                TaskItem task = (TaskItem) item;
                if (task.noteId == 0) {
                    task.noteId = note.id;
                }
                repository.tagDao.insert(task);
            }
            return id;
        });
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
