/*
 * Drives the notes list and the note editor under Robolectric. Each test either seeds notes
 * through AppRepository or types them into AddEditNoteActivity. It then checks the stored rows
 * through the repository's noteDao and the visible rows through NotesActivity's static adapter and
 * binding. The main looper is paused, so background saves and posted UI work only land during
 * waitUntil or an explicit idle. Static state on AppDatabase and NotesActivity is cleared before
 * each test, so every test starts without the previous test's database instance or screen flags.
 * List and editor rows are reached by laying a RecyclerView out at a fixed size and taking its
 * children by index.
 */
package com.garmelio.audiomemosnotes.activities.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import com.garmelio.audiomemosnotes.utils.CategoryStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.background.AppRepository;
import model.AudioFileBackup;
import model.NamedEntity;
import model.NoteBundle;
import model.TaskItem;

/** The notes list and the note editor: add, edit, delete, categories. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotesTest {
    private Application app;
    /**
     * Used both to seed notes and to read them back through its executor and noteDao.
     */
    private AppRepository repository;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so the screens' permission checks pass without a
        // system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
        // AppDatabase keeps a static singleton, and clearing it stops this test from reusing the
        // instance the previous test opened.
        AppDatabase.instance = null;
        // noteState and storagePermissionChecked are static, so they would carry over between
        // tests in the same JVM unless reset here.
        NotesActivity.noteState = null;
        NotesActivity.storagePermissionChecked = false;
        repository = new AppRepository(app);
    }

    @After
    public void tearDown() {
        // Cleared again so no later test class picks up this test's database instance.
        AppDatabase.instance = null;
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds in all. Between checks it runs
     * the paused main looper's queued work, so both executor saves and posted UI updates can land.
     * The final assert fails the test if the condition never held.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void layOut(View view) {
        // Measures at exactly 1080 px wide and at most 1920 px tall, then lays out at the measured
        // height, so the RecyclerView has created the rows that getChildAt reads.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Reads every note row on the repository's executor rather than the test thread and blocks on
     * the Future. Any failure is wrapped in an AssertionError so the test fails at once.
     */
    private List<NamedEntity> storedNotes() {
        try {
            return repository.executor.submit(() -> (List<NamedEntity>) repository.noteDao.getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stores one note directly through the repository and waits for the row count to rise by one;
     * with 1 note already stored, it waits until storedNotes() returns 2. Every note saved this
     * way is dated 1 Jan 2024.
     */
    private void saved(String title, String content) throws Exception {
        int before = storedNotes().size();
        // The save callback is ignored; completion is detected by counting rows instead.
        repository.saveNote(new NoteBundle(new NamedEntity(content, title, "1 Jan 2024", "10:00 AM", "", 1L, false),
                new ArrayList(), new ArrayList()), id -> { });
        waitUntil(() -> storedNotes().size() == before + 1);
    }

    /**
     * Opens the list and waits until the adapter shows as many items as the database holds, so the
     * rows reflect every seeded note before anything is clicked.
     */
    private NotesActivity notesList() throws Exception {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        // adapter and binding are static on NotesActivity, so they are read through the class
        // rather than the returned instance.
        waitUntil(() -> NotesActivity.adapter.getItemCount() == storedNotes().size());
        layOut((View) NotesActivity.binding.recyclerList);
        return notes;
    }

    /**
     * Adds one task row in the editor, types into it and ticks it. The idle lets the add-task
     * click's posted work run, and the layout creates the new row so it can be fetched as child 0.
     */
    private static void addTickedTask(AddEditNoteActivity editor, String text) {
        editor.binding.ivAddTask.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(editor.binding.rvTask);
        View row = editor.binding.rvTask.getChildAt(0);
        ((EditText) row.findViewById(R.id.editTask)).setText(text);
        row.findViewById(R.id.ivTick).performClick();
    }

    @Test
    public void aNoteWithAChecklistIsSavedAndListed() throws Exception {
        AddEditNoteActivity editor = Robolectric.buildActivity(AddEditNoteActivity.class).setup().get();
        editor.binding.tvTitle.setText("Shopping");
        addTickedTask(editor, "Milk");
        // Pressing back in the editor is what saves the note, so the wait below sees exactly one
        // stored row.
        editor.binding.ivBack.performClick();
        waitUntil(() -> storedNotes().size() == 1);

        NotesActivity notes = notesList();
        // The reopened list carries the title and the ticked task both in the adapter's NoteBundle
        // and in the first row's title view.
        NoteBundle listed = (NoteBundle) NotesActivity.adapter.notes.get(0);
        assertEquals("Shopping", listed.note.title);
        TaskItem task = (TaskItem) listed.tasks.get(0);
        assertEquals("Milk", task.text);
        assertTrue(task.done);
        View listedRow = ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0);
        assertEquals("Shopping", ((TextView) listedRow.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void editingANoteFromTheListUpdatesIt() throws Exception {
        saved("Draft", "first words");
        NotesActivity notes = notesList();
        ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0).performClick();
        // Clicking a row starts the editor; the captured intent builds that editor, so it opens on
        // the existing note and shows its title.
        Intent opened = shadowOf(notes).getNextStartedActivity();
        AddEditNoteActivity editor = Robolectric.buildActivity(AddEditNoteActivity.class, opened).setup().get();
        assertEquals("Draft", editor.binding.tvTitle.getText().toString());
        editor.binding.tvTitle.setText("Final");
        editor.binding.ivBack.performClick();
        waitUntil(() -> "Final".equals(storedNotes().get(0).title));
        // A count of 1 shows the back step updated the existing row instead of adding a second
        // note.
        assertEquals(1, storedNotes().size());
    }

    @Test
    public void leavingAnOpenedNoteUnchangedKeepsItsDate() throws Exception {
        saved("Draft", "first words");
        NotesActivity notes = notesList();
        ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0).performClick();
        AddEditNoteActivity editor = Robolectric.buildActivity(AddEditNoteActivity.class,
                shadowOf(notes).getNextStartedActivity()).setup().get();
        editor.binding.ivBack.performClick();
        // The editor starts another activity once its back step is done, so a started intent marks
        // that the save path finished before the date is read.
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals("1 Jan 2024", storedNotes().get(0).date);
    }

    @Test
    public void aTaskTickedInAnOpenedNoteIsSaved() throws Exception {
        List tasks = new ArrayList();
        // The task begins with done false, so done true after the round trip can only come from
        // the tick clicked in the editor.
        tasks.add(new TaskItem("Milk", false, 1L, false));
        repository.saveNote(new NoteBundle(new NamedEntity("", "Shopping", "1 Jan 2024", "10:00 AM", "", 1L, false),
                new ArrayList(), tasks), id -> { });
        waitUntil(() -> storedNotes().size() == 1);
        NotesActivity notes = notesList();
        ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0).performClick();
        AddEditNoteActivity editor = Robolectric.buildActivity(AddEditNoteActivity.class,
                shadowOf(notes).getNextStartedActivity()).setup().get();
        // Laying out the task list creates the row whose tick is clicked.
        layOut(editor.binding.rvTask);
        editor.binding.rvTask.getChildAt(0).findViewById(R.id.ivTick).performClick();
        editor.binding.ivBack.performClick();
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);

        // Building the list again reloads the notes from the database.
        notesList();
        assertTrue(((TaskItem) ((NoteBundle) NotesActivity.adapter.notes.get(0)).tasks.get(0)).done);
    }

    /** Sets the default time zone so that the clock now reads 14:xx. */
    private static void afternoon() {
        // Picks a GMT offset that puts the local hour at 14 for the current UTC hour. At 09 UTC
        // the offset is (14 - 9 + 24) % 24 = 5, giving GMT+5:00 and 14:xx locally; at 20 UTC it is
        // 18.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (14 - utcHour + 24) % 24 + ":00"));
    }

    @Test
    public void notesSavedInTheAfternoonHaveA12HourTime() throws Exception {
        // TimeZone.setDefault is global to the JVM, so the old zone is kept here and put back in
        // finally for the other tests.
        TimeZone zone = TimeZone.getDefault();
        afternoon();
        try {
            AddEditNoteActivity editor = Robolectric.buildActivity(AddEditNoteActivity.class).setup().get();
            editor.binding.tvTitle.setText("Call back");
            editor.binding.ivBack.performClick();
            waitUntil(() -> storedNotes().size() == 1);

            // Back while recording asks first; Discard stops the recording and saves the note.
            AddEditNoteActivity recording = Robolectric.buildActivity(AddEditNoteActivity.class).setup().get();
            recording.binding.tvTitle.setText("Dentist");
            recording.binding.ivRecord.performClick();
            recording.binding.ivBack.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard).performClick();
            waitUntil(() -> storedNotes().size() == 2);

            for (NamedEntity note : storedNotes()) {
                // Each stored time must use a 12-hour clock with a PM suffix, such as 02:15 PM;
                // 14:15 or 2:15 PM fails the pattern, and the failure message names the note.
                assertTrue(note.title + ": " + note.time, note.time.matches("(0[1-9]|1[0-2]):\\d\\d PM"));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Seeds one note holding a single audio entry for memo.wav in the app's files folder. It then
     * opens the list, clicks the note and returns the editor built from the started intent.
     */
    private AddEditNoteActivity openedNoteWithARecording() throws Exception {
        List audio = new ArrayList();
        audio.add(new AudioFileBackup("memo.wav", new File(app.getFilesDir(), "memo.wav").getPath(), 1000L, 10L, 1L, false));
        repository.saveNote(new NoteBundle(new NamedEntity("", "Voice memo", "1 Jan 2024", "10:00 AM", "", 1L, false),
                audio, new ArrayList()), id -> { });
        waitUntil(() -> storedNotes().size() == 1);
        NotesActivity notes = notesList();
        ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0).performClick();
        return Robolectric.buildActivity(AddEditNoteActivity.class, shadowOf(notes).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTaskAddedToANoteWithARecordingIsSaved() throws Exception {
        AddEditNoteActivity editor = openedNoteWithARecording();
        addTickedTask(editor, "Call back");
        editor.binding.ivBack.performClick();
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);

        notesList();
        TaskItem task = (TaskItem) ((NoteBundle) NotesActivity.adapter.notes.get(0)).tasks.get(0);
        assertEquals("Call back", task.text);
        assertTrue(task.done);
    }

    @Test
    public void aNotesRecordingPlaysInItsPlayerAndRow() throws Exception {
        // Every media source reports 3000 ms, which is where the 00:03 total below comes from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AddEditNoteActivity editor = openedNoteWithARecording();
        layOut(editor.binding.rvAudioList);
        // Clicking the audio row starts playback; laying out again picks up the rebound row, whose
        // background and thumbnail are checked by the drawable resource each was created from.
        editor.binding.rvAudioList.getChildAt(0).performClick();
        layOut(editor.binding.rvAudioList);
        View row = editor.binding.rvAudioList.getChildAt(0);
        ImageView thumb = row.findViewById(R.id.ivThumb);
        assertEquals(R.drawable.bg_border_play, shadowOf(row.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.icon_play_hint, shadowOf(thumb.getDrawable()).getCreatedFromResId());

        // The seek bar's animation runs the clock on to the end of the recording.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:03", editor.binding.tvTotalTime.getText().toString());
        // Progress past 2000 ms of the 3000 shows playback ran. The current time back at 00:00 and
        // the play icons show it then stopped.
        assertTrue(editor.binding.audioSeekBar.getProgress() > 2000);
        assertEquals("00:00", editor.binding.tvCurrentTime.getText().toString());
        assertEquals(R.drawable.icon_play_black, shadowOf(editor.binding.ivPlayPause.getDrawable()).getCreatedFromResId());
        // Laid out again so the row read below reflects the finished state rather than the playing
        // one.
        layOut(editor.binding.rvAudioList);
        thumb = editor.binding.rvAudioList.getChildAt(0).findViewById(R.id.ivThumb);
        assertEquals(R.drawable.icon_play, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void selectedNotesAreDeleted() throws Exception {
        saved("Old", "gone soon");
        NotesActivity notes = notesList();
        ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0).performLongClick();
        // The long click selects the only row; the delete button then asks for confirmation in a
        // dialog.
        NotesActivity.binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        waitUntil(() -> storedNotes().isEmpty());
        // After the deletion, the view bound as trimHandle is expected to become visible.
        waitUntil(() -> ((View) NotesActivity.binding.trimHandle).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theSearchHitIsSharedAndDeletedAndSelectionEnds() throws Exception {
        saved("Weekend trip", "tents");
        saved("Book club", "chapter 3");
        NotesActivity notes = notesList();
        // Opening search and typing book filters down to the note titled Book club, so the
        // lowercase query matches the capitalised title.
        notes.findViewById(R.id.ivSearch).performClick();
        ((EditText) notes.findViewById(R.id.tvSearchView)).setText("book");
        waitUntil(() -> NotesActivity.adapter.getItemCount() == 1);
        // Laid out again because filtering rebinds the list's rows.
        layOut((View) NotesActivity.binding.recyclerList);
        ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0).performLongClick();

        notes.findViewById(R.id.ivShare).performClick();
        // The share click starts a chooser; the wrapped intent in EXTRA_INTENT carries the text,
        // which begins with the selected note's title.
        Intent shared = shadowOf(notes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Title: Book club"));

        notes.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        // Only the selected hit is removed; the other note stays stored.
        waitUntil(() -> storedNotes().size() == 1);
        assertEquals("Weekend trip", storedNotes().get(0).title);
        waitUntil(() -> notes.findViewById(R.id.llSelectToolbar).getVisibility() == View.GONE);
        // Ending the selection by deletion leaves the static permission flag unset.
        assertFalse(NotesActivity.storagePermissionChecked);
    }

    @Test
    public void theSelectionBarsCloseLeavesSelectionAndTheRecordingTabOpensRecording() throws Exception {
        saved("Weekend trip", "tents");
        NotesActivity notes = notesList();
        ((RecyclerView) NotesActivity.binding.recyclerList).getChildAt(0).performLongClick();
        // The long click made the selection bar visible.
        View bar = notes.findViewById(R.id.llSelectToolbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The X in the selection bar is the control the screen wires to its back step.
        bar.findViewById(R.id.ivBack).performClick();
        waitUntil(() -> bar.getVisibility() == View.GONE);
        assertFalse(NotesActivity.storagePermissionChecked);
        // The bottom bar's tab that says Recording opens the recording screen.
        ArrayList<View> words = new ArrayList<>();
        // Finds the tab by the text of R.string.recording. The click goes to the text view's
        // parent, which is the clickable tab.
        notes.getWindow().getDecorView().findViewsWithText(words, app.getString(R.string.recording), View.FIND_VIEWS_WITH_TEXT);
        ((View) words.get(0).getParent()).performClick();
        assertEquals(RecordingActivity.class.getName(), shadowOf(notes).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewCategoryIsKeptBeforeTheEditEntry() throws Exception {
        AddEditNoteActivity editor = Robolectric.buildActivity(AddEditNoteActivity.class).setup().get();
        // The more button shows a popup window, and its category entry opens a dialog holding the
        // category spinner.
        editor.binding.ivMore.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvCategory).performClick();
        Spinner spinner = ShadowDialog.getLatestDialog().findViewById(R.id.spinner);
        // Choosing the last spinner entry opens the add-category dialog; the idle lets the
        // selection listener show it before it is read as the latest dialog.
        spinner.setSelection(spinner.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog addCategory = ShadowDialog.getLatestDialog();
        ((EditText) addCategory.findViewById(R.id.tvEdit)).setText("Travel");
        addCategory.findViewById(R.id.tvSave).performClick();
        // Reads back through a new CategoryStore, so the check is on what was persisted rather
        // than on the screen.
        List<String> categories = new CategoryStore(app).loadCategories();
        // A list ending in the edit entry before the save ends in Travel and then the edit entry
        // after it.
        assertEquals("Travel", categories.get(categories.size() - 2));
        assertEquals(app.getString(R.string.edit_category), categories.get(categories.size() - 1));
    }

    @Test
    public void anEmptyNewNoteIsNotStored() throws Exception {
        AddEditNoteActivity editor = Robolectric.buildActivity(AddEditNoteActivity.class).setup().get();
        editor.binding.ivBack.performClick();
        // The idle lets the back step's navigation run before its started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotesActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(storedNotes().isEmpty());
    }
}
