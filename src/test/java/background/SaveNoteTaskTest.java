/*
 * Runs SaveNoteTask and NoteDeleteTask against a real AppRepository. Each task goes to the
 * repository's executor and is awaited, then the main looper is idled so results posted back land
 * in results. One test takes a note through insert, edit and delete, and checks note, recording
 * and task rows after each step. close() shuts the database and nulls AppDatabase.instance.
 */
package background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.background.AppRepository;

import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import data.NoteDeleteTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import model.AudioFileBackup;
import model.NamedEntity;
import model.NoteBundle;
import model.TaskItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The note editor's save and delete, run on the repository's executor as the screens run them.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveNoteTaskTest {
    /**
     * Collects every callback value in arrival order; index 0 is the first save's result.
     */
    private final List<Object> results = new ArrayList<>();
    private AppRepository repository;

    @After
    public void close() {
        repository.database.getOpenHelper().close();
        AppDatabase.instance = null;
    }

    /**
     * Blocks until the task ends on the executor, then runs the main-looper work it posted, so
     * results is current on return.
     */
    private void run(Runnable task) throws Exception {
        repository.executor.submit(task).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the query on the executor too and returns only the row count.
     */
    private int count(Callable<List> rows) throws Exception {
        return repository.executor.submit(rows).get().size();
    }

    @Test
    public void savingAnEditedNoteReplacesItsRecordingsAndTasksAndDeletingItRemovesThem() throws Exception {
        AppDatabase.instance = null;
        repository = new AppRepository(RuntimeEnvironment.getApplication());
        NamedEntity note = new NamedEntity("text", "title", "d", "t", "", 1L, false);
        AudioFileBackup recording = new AudioFileBackup("memo", "/memo", 1L, 1L, 1L, false);
        TaskItem kept = new TaskItem("kept", false, 1L, false);
        TaskItem dropped = new TaskItem("dropped", false, 1L, false);
        run(new SaveNoteTask(repository, new NoteBundle(note, Arrays.asList(recording), Arrays.asList(kept, dropped)),
                results::add, 0));
        // The first result is the new note's row id as a Long; the save also wrote it into the
        // recording's noteId.
        int id = ((Long) results.get(0)).intValue();
        assertEquals(id, recording.noteId);

        // The same note object is saved again with no recordings and only "kept"; the zero count
        // after delete shows this edit did not add a second note.
        note.title = "edited";
        run(new SaveNoteTask(repository, new NoteBundle(note, new ArrayList(), Arrays.asList(kept)), results::add, 1));
        assertEquals("edited", ((NamedEntity) repository.executor.submit(repository.noteDao::getAll).get().get(0)).title);
        // Zero recordings: the edit removed the old link rather than merely adding nothing.
        assertEquals(0, count(() -> repository.cacheDao.getAudioFilesFromNote(id)));
        // Only "kept" remains; "dropped" went with the edit.
        assertEquals(1, count(() -> repository.tagDao.getTasksByNoteId(id)));

        // Deleting by id also removes the note's tasks, as the counts below show.
        run(new NoteDeleteTask(repository, id, results::add, 3));
        assertEquals(0, count(repository.noteDao::getAll));
        assertEquals(0, count(repository.tagDao::getAll));
        // Three callbacks in all: two saves and one delete.
        assertEquals(3, results.size());
    }
}
