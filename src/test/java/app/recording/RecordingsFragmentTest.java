/*
 * Tests the recordings list in two setups. Most tests add RecordingsFragment to a bare Host
 * activity over a music table seeded with two items. Tests that need the selection bar or playback
 * open RecordingActivity on its second page instead. Covered are row formatting, rename, delete,
 * trim refusal, a rescan without media access and the empty and backup states. Rescan tests
 * register MediaStoreStandIn for the media store authority, mapping files in one folder to rows,
 * so renames and deletes touch real files. The fragment's adapter, worker and repository are
 * static fields that the tests read directly.
 */
package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.audio.DataHolder;
import app.background.DispatchTask;
import app.ui.adapters.AudioAdapter;

import callbacks.BooleanCallback;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.MusicItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recording.RecordingListener;

/** The recordings list: saved recordings, rename, delete and the empty and search states. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsFragmentTest {
    /** The list lives on a screen that hosts the recorder. */
    public static class Host extends FragmentActivity implements RecordingListener {
    }

    private Application app;
    /**
     * Taken from a freshly opened database in setUp, so it belongs to this test's application.
     */
    private DataHolder dao;
    private Host host;
    /**
     * openRecordings points this at the list on RecordingActivity, so row() and the count checks
     * read whichever screen was opened last.
     */
    private RecyclerView list;

    /**
     * Runs work on a new single-thread executor and waits for it, because Room rejects main-thread
     * access. Exceptions from work come back wrapped in ExecutionException.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Clearing the singleton makes getInstance open a database for this test's application,
        // holding only the rows seeded below.
        AppDatabase.instance = null;
        dao = AppDatabase.getInstance(app).musicDao();
        onWorker(() -> {
            // Lecture has 1536000 bytes, shown as 1.5 MB, and 75000 ms, shown as 1:15. Birthday
            // has 90061000 ms, which is 25 h 1 min 1 s, so with hours wrapping it shows as
            // 1:01:01. Its "Select" category is the case where no tag is shown.
            dao.insert(new MusicItem("Lecture.mp3", "/music/Lecture.mp3", "01 Jan 2024", "10:00", 1536000, 75000, "", false, "Work", 2L, false));
            dao.insert(new MusicItem("Birthday.mp3", "/music/Birthday.mp3", "02 Jan 2024", "11:00", 0, 90061000, "", false, "Select", 1L, false));
            return null;
        });
        host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist. The idle then runs whatever
        // the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordingsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        list = host.findViewById(R.id.rvAudioList);
    }

    private View row(String name) {
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out at 1080 by 1920 first. Only rows placed on screen are searched, which covers the few
        // rows these tests seed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i);
            if (name.equals(((TextView) view.findViewById(R.id.tvName)).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The main screen on its recordings page, the list as the app shows it there. */
    private RecordingActivity openRecordings() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.mViewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.rvAudioList);
        return activity;
    }

    /** A recording in the recordings folder, with its row, as the media store lists it. */
    private File recordedMemo() throws Exception {
        // Registering for MediaStore.AUTHORITY routes media queries, updates and deletes to
        // MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        File memo = new File(MediaStoreStandIn.folder(), "Memo.mp3");
        // createNewFile returns false if Memo.mp3 is already there, so the assertion also fails if
        // a file was left behind.
        assertTrue(memo.createNewFile());
        onWorker(() -> {
            // The database row points at the file just created, with 3L as its sixth value.
            dao.insert(new MusicItem("Memo.mp3", memo.getPath(), "03 Jan 2024", "12:00", 0, 1000, "", false, "Work", 3L, false));
            return null;
        });
        return memo;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Returns null for a view that is not visible, so a test can assert that a field is
        // hidden, as with Birthday's tag.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private List<String> savedNames() {
        List<String> names = new ArrayList<>();
        // The list's own worker runs one task at a time, so this waits for an update queued before.
        for (Object item : RecordingsFragment.worker.getRecordings()) {
            names.add(((MusicItem) item).name);
        }
        return names;
    }

    @Test
    public void listShowsSavedRecordings() {
        assertEquals(2, list.getAdapter().getItemCount());
        View lecture = row("Lecture.mp3");
        assertEquals("1.5 MB", text(lecture, R.id.tvSize));
        assertEquals("1:15", text(lecture, R.id.tvDuration));
        assertEquals("Work", text(lecture, R.id.tvTag));
        // Hours wrap at 24, a size of 0 shows "0 B", and the "Select" category is no tag.
        View birthday = row("Birthday.mp3");
        assertEquals("1:01:01", text(birthday, R.id.tvDuration));
        assertEquals("0 B", text(birthday, R.id.tvSize));
        assertEquals(null, text(birthday, R.id.tvTag));
    }

    @Test
    public void renameShowsTheNewName() throws Exception {
        row("Lecture.mp3").findViewById(R.id.ivMore).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvRename).performClick();
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.tvEdit);
        assertEquals("Lecture.mp3", name.getText().toString());

        // The menu steps above only check that the dialog is prefilled with the name. The rename
        // itself calls renameFile directly with the item's id, taken from audioAdapter.items. If
        // no item is named Lecture.mp3, id stays 0.
        long id = 0;
        for (Object item : RecordingsFragment.audioAdapter.items) {
            if (((MusicItem) item).name.equals("Lecture.mp3")) {
                id = ((MusicItem) item).id;
            }
        }
        RecordingsFragment.renameFile(host, "Talk.mp3", id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Talk.mp3", text(row("Talk.mp3"), R.id.tvName));
        // Both the adapter row and the stored list are checked. savedNames reads the list through
        // the fragment's worker, after the rename.
        assertTrue(savedNames().contains("Talk.mp3"));
        assertFalse(savedNames().contains("Lecture.mp3"));
    }

    @Test
    public void aRenamedRecordingPlaysFromItsNewFile() throws Exception {
        recordedMemo();
        RecordingActivity activity = openRecordings();
        row("Memo.mp3").findViewById(R.id.ivMore).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvRename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvEdit)).setText("Talk");
        dialog.findViewById(R.id.tvSave).performClick();
        // The rescan keeps just the files the media store lists, here the renamed one.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        row("Talk.mp3").performClick();
        // The click starts an activity whose musicItem extra is the item to play. The file check
        // shows that its path follows the file MediaStoreStandIn.update renamed on disk.
        MusicItem played = (MusicItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("musicItem");
        assertEquals("Talk.mp3", played.name);
        assertTrue(new File(played.path).exists());
    }

    @Test
    public void deleteRemovesTheRecording() throws Exception {
        row("Birthday.mp3").findViewById(R.id.ivMore).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Birthday.mp3", ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
        dialog.findViewById(R.id.tvDelete).performClick();
        // The stored list is checked through the fragment's worker. The adapter count is checked
        // only after an explicit loadMusicItems and an idle.
        assertEquals(List.of("Lecture.mp3"), savedNames());
        RecordingsFragment.loadMusicItems(host, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void trimOfARecordingWithoutLengthShowsTheError() {
        // Lecture.mp3 has no length the retriever can read.
        row("Lecture.mp3").findViewById(R.id.ivMore).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvTrim).performClick();
        // Besides the error toast, the menu must be dismissed even though the trim is refused.
        assertEquals(app.getString(R.string.trim_error), ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aRescanWithoutMediaAccessKeepsTheSavedRecordings() throws Exception {
        // Every query now throws SecurityException, so the rescan has to survive the failure and
        // still call back.
        Robolectric.setupContentProvider(DeniedMediaStore.class, MediaStore.AUTHORITY);
        boolean[] done = new boolean[1];
        // Queued as the list queues its rescan after a rename.
        ((ExecutorService) RecordingsFragment.repository.primary).execute(
                new DispatchTask(2, RecordingsFragment.repository, (BooleanCallback) scanned -> done[0] = true));
        // Polls for up to about five seconds for the callback, idling in case its result is posted
        // to the main thread.
        for (int i = 0; i < 100 && !done[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        // Both seeded items remain, so a failed scan removes nothing from the table.
        assertEquals(2, savedNames().size());
    }

    @Test
    public void selectionBarDeletesTheSelectedRecordings() throws Exception {
        File memo = recordedMemo();
        RecordingActivity activity = openRecordings();
        // Select all covers the two seeded items and the memo. Confirming the delete shows a
        // progress dialog, which is polled until it closes, for up to about five seconds.
        activity.findViewById(R.id.ivSelectAll).performClick();
        activity.findViewById(R.id.ivDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvDelete).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        assertFalse(dialog.isShowing());
        // selectedPositions is static on AudioAdapter, so it must be empty again after the delete.
        assertTrue(AudioAdapter.selectedPositions.isEmpty());
        assertEquals(List.of(), savedNames());
        // The memo's file on disk is gone as well, not only its row.
        assertFalse(memo.exists());
        // One more idle lets the adapter take the emptied list before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theSelectionBarsCloseLeavesSelection() {
        RecordingActivity activity = openRecordings();
        // A long click on a row starts selection, which shows llSelectToolbar.
        row("Lecture.mp3").performLongClick();
        View bar = activity.findViewById(R.id.llSelectToolbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The X in the selection bar is the control the screen wires to its back step.
        bar.findViewById(R.id.ivBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back control hides the bar and also clears the selection.
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(AudioAdapter.selectedPositions.isEmpty());
    }

    @Test
    public void emptyListTellsNoMatchFromNoRecordings() {
        TextView message = host.findViewById(R.id.txt_no_matching_found);
        // The arguments are the items, the search text, a flag and the context. The three calls
        // give the rule. An empty list with "zzz" and true shows no_matching_found. An empty
        // search text, or false as the flag, shows the no-recordings message instead. Both cases
        // show llEmpty and hide llData.
        RecordingsFragment.updateEmptyState(new ArrayList<>(), "zzz", true, host);
        assertEquals(View.VISIBLE, host.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.llData).getVisibility());
        assertEquals(host.getString(R.string.no_matching_found), message.getText().toString());
        RecordingsFragment.updateEmptyState(new ArrayList<>(), "", true, host);
        assertEquals(host.getString(R.string.you_don_t_have_any_recordings_yet), message.getText().toString());
        RecordingsFragment.updateEmptyState(new ArrayList<>(), "zzz", false, host);
        assertEquals(host.getString(R.string.you_don_t_have_any_recordings_yet), message.getText().toString());
    }

    @Test
    public void backupBarHidesOnlyWhenSyncedAndSignedIn() {
        // The current adapter items are the two seeded recordings, so these calls take the
        // non-empty path.
        List items = RecordingsFragment.audioAdapter.items;
        c_2.putBoolean(host, "IsSync", true);
        RecordingsFragment.updateEmptyState(items, "", false, host);
        // IsSync alone leaves ll_backup visible. It is hidden only once IsLogin is also true.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_backup).getVisibility());
        c_2.putBoolean(host, "IsLogin", true);
        RecordingsFragment.updateEmptyState(items, "", false, host);
        assertEquals(View.GONE, host.findViewById(R.id.ll_backup).getVisibility());
    }

    /** A media store that refuses to be read, as without the media permission. */
    public static class DeniedMediaStore extends MediaStoreStandIn {
        /**
         * Only query is overridden. Update and delete still act on the folder as in
         * MediaStoreStandIn.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            throw new SecurityException("no media permission");
        }
    }

    /**
     * Stands in for Android's media store over the recordings folder: each file there is a row, and
     * a new display name renames the file, as the media provider does.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The folder under the public Music directory that this provider lists. recordedMemo
         * creates its file here.
         */
        static File folder() {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder/VoiceRecording");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns use MediaStore names. The row id is the file's index in listFiles, which
            // update and delete use to find the file again.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_display_name", "_data", "_size", "duration", "date_modified"});
            File[] files = folder().listFiles();
            for (int i = 0; i < files.length; i++) {
                // A pattern of the whole folder, or one file's path.
                if (args[0].startsWith("%") || args[0].equals(files[i].getPath())) {
                    // duration is always 0, and date_modified is in seconds: lastModified divided
                    // by 1000.
                    cursor.addRow(new Object[] {i, files[i].getName(), files[i].getPath(), files[i].length(), 0, files[i].lastModified() / 1000});
                }
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // The last path segment is an index into listFiles. It stays valid only while the
            // folder's contents and listing order match the query that produced it. The new file
            // name is taken from _display_name.
            File file = folder().listFiles()[Integer.parseInt(uri.getLastPathSegment())];
            // Reports one updated row when renameTo succeeds, else 0.
            return file.renameTo(new File(folder(), values.getAsString("_display_name"))) ? 1 : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Finds the file by the same index as update and reports 1 when File.delete succeeds,
            // else 0.
            return folder().listFiles()[Integer.parseInt(uri.getLastPathSegment())].delete() ? 1 : 0;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns null, so no row is ever inserted through this provider.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
