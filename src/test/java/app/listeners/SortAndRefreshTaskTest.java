/*
 * Seeds the notes table with three notes, opens NotesActivity, waits until NotesActivity.adapter
 * lists them and checks their order. The notes are inserted out of order. The expected order is
 * Newest, Middle, Old, matching both the dates and the sixth constructor argument from highest to
 * lowest. The database singleton is reset so that getInstance opens one for this test's
 * application.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import app.audio.EntityDao;

import com.garmelio.audiomemosnotes.activities.notes.NotesActivity;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import model.NamedEntity;
import model.NoteBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notes screen lists its notes sorted, the most recently changed first. */
@RunWith(RobolectricTestRunner.class)
public class SortAndRefreshTaskTest {

    @Test
    public void notesShowNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        AppDatabase.instance = null;
        EntityDao notes = AppDatabase.getInstance(app).noteDao();
        // Inserts run on a worker thread and are awaited with get(), because Room rejects database
        // access on the main thread by default.
        Executors.newSingleThreadExecutor().submit(() -> {
            // The notes are inserted as Old, Newest, Middle, so a list that kept insert order
            // would fail the assertion.
            notes.insert(new NamedEntity("a", "Old", "01 Jan 2024", "10:00", "Work", 1L, false));
            notes.insert(new NamedEntity("b", "Newest", "03 Jan 2024", "10:00", "Work", 3L, false));
            notes.insert(new NamedEntity("c", "Middle", "02 Jan 2024", "10:00", "Work", 2L, false));
            return null;
        }).get();
        Robolectric.buildActivity(NotesActivity.class).setup();
        List<String> titles = new ArrayList<>();
        // Polls up to 100 times at 20 ms, about two seconds, because the list fills after setup
        // returns. Each pass idles the looper so posted updates reach the adapter, and rebuilds
        // titles from scratch. It stops once three titles are seen. If they never arrive, the
        // assertion fails and shows whatever was collected.
        for (int i = 0; i < 100 && titles.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            titles.clear();
            for (Object bundle : NotesActivity.adapter.notes) {
                titles.add(((NoteBundle) bundle).note.title);
            }
        }
        assertEquals(List.of("Newest", "Middle", "Old"), titles);
    }
}
