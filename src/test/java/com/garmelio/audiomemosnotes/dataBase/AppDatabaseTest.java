/*
 * Uses AppDatabase and its DAOs on a single worker thread, since Room by default refuses queries
 * on the main thread. open clears the static instance so that getInstance builds a new database
 * for each test, and close closes it and clears the instance again. onWorker runs one job and
 * blocks for its result, so all the steps inside a job run in order on the same thread. The tests
 * cover a note with its linked recording and task, the order of the recordings list, and
 * recordings filtered by note id.
 */
package com.garmelio.audiomemosnotes.dataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.AudioFileBackup;
import model.MusicItem;
import model.NamedEntity;
import model.TaskItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own Room database in its file, used from a worker thread as the screens' tasks use it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;

    @Before
    public void open() {
        // Without this, getInstance could return the database left by an earlier test.
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        // The database is closed before the static reference to it is dropped.
        db.getOpenHelper().close();
        AppDatabase.instance = null;
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> job) throws Exception {
        // get() rethrows a failure inside the job wrapped in ExecutionException, which fails the
        // test.
        return worker.submit(job).get();
    }

    @Test
    public void noteIsSavedWithItsRecordingAndTaskAndReadBackAsTheNotesListLoadsIt() throws Exception {
        List<NamedEntity> notes = onWorker(() -> {
            NamedEntity note = new NamedEntity("buy milk", "Shopping", "01 Jan 2024", "10:00 AM", "Home", 5L, false);
            // The id that insert returns is cast to int and set as noteId on the recording and the
            // task, which links both to the note.
            int id = (int) db.noteDao().insert(note);
            AudioFileBackup recording = new AudioFileBackup("memo.m4a", "/music/memo.m4a", 1200L, 300L, 6L, false);
            recording.noteId = id;
            db.audioFileDao().insertItem(recording);
            TaskItem task = new TaskItem("milk", true, 7L, false);
            task.noteId = id;
            db.taskDao().insert(task);
            return db.noteDao().getAll();
        });
        assertEquals(1, notes.size());
        NamedEntity note = notes.get(0);
        assertEquals("Shopping", note.title);
        assertEquals("buy milk", note.content);
        assertEquals("Home", note.category);

        // Each note id is put in first with an empty list, and the relationship fetch adds
        // matching rows to the list under that key.
        LongSparseArray<ArrayList> recordings = new LongSparseArray<>();
        recordings.put(note.id, new ArrayList());
        LongSparseArray<ArrayList> tasks = new LongSparseArray<>();
        tasks.put(note.id, new ArrayList());
        onWorker(() -> {
            db.noteDao().fetchFirstRelationship(recordings);
            db.noteDao().fetchSecondRelationship(tasks);
            return null;
        });
        AudioFileBackup recording = (AudioFileBackup) recordings.get(note.id).get(0);
        assertEquals("/music/memo.m4a", recording.path);
        assertEquals(1200L, recording.duration);
        TaskItem task = (TaskItem) tasks.get(note.id).get(0);
        assertEquals("milk", task.text);
        assertTrue(task.done);
    }

    @Test
    public void recordingsListNewestFirstAndFollowsRenamesAndDeletes() throws Exception {
        List<MusicItem> items = onWorker(() -> {
            db.musicDao().insert(new MusicItem("old", "/a", "d", "t", 1L, 2L, "", false, "", 100L, false));
            db.musicDao().insert(new MusicItem("new", "/b", "d", "t", 1L, 2L, "", false, "", 300L, false));
            db.musicDao().insert(new MusicItem("mid", "/c", "d", "t", 1L, 2L, "", false, "", 200L, false));
            // lastModified values are 100, 300 and 200; newest first gives new, mid, old, so index
            // 1 is mid.
            MusicItem mid = (MusicItem) db.musicDao().getAllByLastModified().get(1);
            mid.name = "renamed";
            db.musicDao().updateItem(mid);
            // The rename leaves the order as it was, so index 2 is old, which is deleted; new and
            // renamed remain, and renamed still has path /c.
            db.musicDao().delete((MusicItem) db.musicDao().getAllByLastModified().get(2));
            return db.musicDao().getAllByLastModified();
        });
        assertEquals(2, items.size());
        assertEquals("new", items.get(0).name);
        assertEquals("renamed", items.get(1).name);
        assertEquals("/c", items.get(1).path);
    }

    @Test
    public void recordingsOfANoteAreOnlyThoseWithItsId() throws Exception {
        List<AudioFileBackup> found = onWorker(() -> {
            // Inserts one recording for note id 1 and one for note id 2.
            for (int noteId = 1; noteId <= 2; noteId++) {
                AudioFileBackup recording = new AudioFileBackup("r" + noteId, "/r" + noteId, 1L, 1L, 1L, false);
                recording.noteId = noteId;
                db.audioFileDao().insertItem(recording);
            }
            // Deleting by note id 1 must leave note 2's recording, both in its own query and as
            // the only row left overall.
            db.audioFileDao().deleteByNoteId(1);
            return db.audioFileDao().getAudioFilesFromNote(2);
        });
        assertEquals(1, found.size());
        assertEquals("r2", found.get(0).name);
        assertEquals(1, (int) onWorker(() -> db.audioFileDao().getAllAudioFiles().size()));
    }
}
