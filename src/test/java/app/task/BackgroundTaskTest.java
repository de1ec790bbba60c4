/*
 * Checks SaveTask against a real AppRepository built on the Robolectric application. Each test
 * seeds the database on the repository's executor. It then runs a SaveTask there with backup lists
 * that still carry the old note ids, idles the main looper so the callback lands, and counts rows.
 * Every database call goes through executor.submit(...).get(), so it runs off the test thread and
 * has finished before the next step. The @After hook closes the database, nulls
 * AppDatabase.instance and shuts down the executor.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.background.AppRepository;
import app.background.SaveTask;

import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import model.AudioFileBackup;
import model.MusicItem;
import model.NamedEntity;
import model.TaskItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Restoring a backup adds what it holds and drops what the device already had. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    private AppRepository repository;

    @After
    public void close() {
        repository.database.getOpenHelper().close();
        // Nulling AppDatabase.instance here and again at the start of each test keeps one test's
        // closed database from reaching the next.
        AppDatabase.instance = null;
        repository.executor.shutdown();
    }

    /**
     * The helpers set ids and note links after construction, as the constructors take none; in
     * backup lists these hold old ids.
     */
    private static NamedEntity note(int id, String title) {
        NamedEntity note = new NamedEntity("text", title, "01 Jan 2024", "10:00", "", 1L, false);
        note.id = id;
        return note;
    }

    private static AudioFileBackup recording(int noteId, String path) {
        AudioFileBackup recording = new AudioFileBackup("r", path, 5L, 5L, 1L, false);
        recording.noteId = noteId;
        return recording;
    }

    private static TaskItem task(int noteId) {
        TaskItem task = new TaskItem("milk", false, 1L, false);
        task.noteId = noteId;
        return task;
    }

    @Test
    public void restoreAddsTheBackupAndDropsDuplicates() throws Exception {
        AppDatabase.instance = null;
        repository = new AppRepository(RuntimeEnvironment.getApplication());
        MusicItem song = new MusicItem("song", "/m.wav", "01 Jan 2024", "10:00", 1L, 1L, "", false, "", 1L, false);
        // The device already holds note "kept" with its recording, one task and the song; insert's
        // long row id is cast to int for the links.
        repository.executor.submit(() -> {
            int id = (int) repository.noteDao.insert(note(0, "kept"));
            repository.cacheDao.insertItem(recording(id, "/kept.wav"));
            repository.tagDao.insert(task(id));
            repository.musicItemDao.insert(song);
        }).get();

        // The backup holds the same note, recording and song again, and one new note (old ids 1, 2).
        List notes = Arrays.asList(note(1, "kept"), note(2, "new"));
        List recordings = Arrays.asList(recording(1, "/kept.wav"), recording(2, "/new.wav"));
        AtomicBoolean done = new AtomicBoolean();
        // The backup's task points at old id 1, the duplicate note, and the song is the very
        // object already stored.
        repository.executor.submit(new SaveTask(repository, notes, recordings, Collections.singletonList(task(1)),
                Collections.singletonList(song), (callbacks.NotesCallback) value -> done.set(true), 0)).get();
        // The task has already finished on the executor; idling runs what it posted to the main
        // thread, where done is expected to be set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.get());

        List<NamedEntity> restored = repository.executor.submit(() -> repository.noteDao.getAll()).get();
        // Two notes, not three: the backup's "kept" matches the stored one and is dropped, while
        // "new" is added.
        assertEquals(2, restored.size());
        // getAll's order is not relied on; the new note's id is found by its title.
        int newId = restored.get(0).title.equals("new") ? restored.get(0).id : restored.get(1).id;
        List<AudioFileBackup> all = repository.executor.submit(() -> repository.cacheDao.getAllAudioFiles()).get();
        // /kept.wav was not added a second time; /new.wav was.
        assertEquals(2, all.size());
        // /new.wav must hang off the new note's fresh id rather than old id 2, so the restore
        // remaps noteId.
        assertEquals("/new.wav", ((AudioFileBackup) repository.executor.submit(
                () -> repository.cacheDao.getAudioFilesFromNote(newId)).get().get(0)).path);
        // One task and one song: the copies tied to the duplicate note and the repeated song were
        // dropped.
        assertEquals(1, (int) repository.executor.submit(() -> repository.tagDao.getAll().size()).get());
        assertEquals(1, (int) repository.executor.submit(() -> repository.musicItemDao.getAll().size()).get());
    }

    @Test
    public void restoreKeepsTwoNotesWhoseTextAndTitleJoinAlike() throws Exception {
        AppDatabase.instance = null;
        repository = new AppRepository(RuntimeEnvironment.getApplication());
        repository.executor.submit(() -> repository.noteDao.insert(
                new NamedEntity("a", "bc", "01 Jan 2024", "10:00", "", 1L, false))).get();

        // The backup holds one other note: "ab" + "c" joins to the same "abc" on the same date.
        NamedEntity other = new NamedEntity("ab", "c", "01 Jan 2024", "10:00", "", 1L, false);
        // The backup gives this note old id 1.
        other.id = 1;
        AtomicBoolean done = new AtomicBoolean();
        repository.executor.submit(new SaveTask(repository, Collections.singletonList(other), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), (callbacks.NotesCallback) value -> done.set(true), 0)).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.get());
        // Both notes remain, so duplicates are not judged by text and title run together; "a"+"bc"
        // and "ab"+"c" stay distinct.
        assertEquals(2, (int) repository.executor.submit(() -> repository.noteDao.getAll().size()).get());
    }
}
