/*
 * Gives access to the Room database and its DAOs, and queues note work on one background thread.
 * loadNotes hands a type-0 DispatchTask to the executor, and saveNote hands it a SaveNoteTask. The
 * executor is single-threaded, so queued tasks run one at a time in the order they were submitted.
 * A save queued before a load therefore finishes before the load reads the notes.
 */
package app.background;

import android.content.Context;

import app.audio.AudioFileDao;
import app.audio.DataHolder;
import app.audio.EntityDao;
import app.audio.LinkDao;

import background.SaveNoteTask;

import callbacks.NotesCallback;

import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import model.NoteBundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppRepository {

    public final EntityDao noteDao;
    public final AudioFileDao cacheDao;
    public final LinkDao tagDao;
    public final DataHolder musicItemDao;
    public final AppDatabase database;
    public final ExecutorService executor;


    public AppRepository(Context context) {
        this.database = AppDatabase.getInstance(context);
        this.noteDao = this.database.noteDao();
        this.cacheDao = this.database.audioFileDao();
        this.tagDao = this.database.taskDao();
        this.musicItemDao = this.database.musicDao();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final void loadNotes(NotesCallback notesCallback) {
        this.executor.execute(new DispatchTask(0, this, notesCallback));
    }

    public final void saveNote(NoteBundle noteBundle, NotesCallback notesCallback) {
        this.executor.execute(new SaveNoteTask(this, noteBundle, notesCallback, 0));
    }
}
