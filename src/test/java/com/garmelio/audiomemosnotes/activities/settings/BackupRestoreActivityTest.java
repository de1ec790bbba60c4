/*
 * Exercises Drive sign-in, backup, restore, sign-out and backup deletion against a
 * LocalDriveServer serving a temporary folder. Because of that, the backup files written can be
 * counted as plain files. Most tests sign in through the activity's result flow, then act through
 * clicks on binding fields. They wait for the completion dialog or toast each step posts, idling
 * the paused looper between checks. Notes are seeded and counted through AppRepository on its
 * executor, and the database singleton is cleared around each test. The last two tests call
 * DriveBackupRestore directly for encryption and zip restore.
 */
package com.garmelio.audiomemosnotes.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.background.AppRepository;
import localdrive.LocalDriveServer;
import model.NamedEntity;
import model.NoteBundle;

/** Sign-in, backup, restore and deletion of the Drive backup, against the local Drive replacement. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackupRestoreActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalDriveServer drive;
    private File driveFolder;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppDatabase.instance = null;
        driveFolder = folder.newFolder("drive");
        // The server is backed by driveFolder, where backupFiles() counts what was uploaded.
        drive = LocalDriveServer.start(driveFolder);
        // The active network is given internet capability, so code asking ConnectivityManager sees
        // a connected device.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp before the database singleton is cleared.
        drive.stop();
        AppDatabase.instance = null;
    }

    /**
     * Same polling as in the notes tests: up to 1000 rounds of looper idle and 10 ms sleep, then a
     * final assert.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Counts .json files in the drive folder; one backup leaves two of them.
     */
    private int backupFiles() {
        return driveFolder.list((dir, name) -> name.endsWith(".json")).length;
    }

    /**
     * Returns the mMessage text of the latest dialog, or null when no dialog has been shown or it
     * lacks that view, so waits can poll before any dialog exists.
     */
    private static String shownDialogMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.mMessage);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Clicks the sign-in control, takes the intent it started for a result and hands it back as a
     * RESULT_OK result. It then waits for the account to be set; the view bound as fourth showing
     * marks the signed-in state.
     */
    private BackupRestoreActivity signedIn() throws Exception {
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        activity.binding.fifth.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        waitUntil(() -> activity.account != null);
        assertEquals(View.VISIBLE, activity.binding.fourth.getVisibility());
        return activity;
    }

    /**
     * Counts notes on the repository's executor, blocking on the result and turning any failure
     * into an AssertionError.
     */
    private static int noteCount(AppRepository repository) {
        try {
            return repository.executor.submit(() -> repository.noteDao.getAll().size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private AppDatabase database() {
        return AppDatabase.getInstance(app);
    }

    @Test
    public void backupThenRestoreBringsNotesAndRecordingsBack() throws Exception {
        BackupRestoreActivity activity = signedIn();
        AppRepository repository = new AppRepository(app);
        repository.saveNote(new NoteBundle(new NamedEntity("Milk and bread", "Shopping", "1 Jan 2024", "10:00 AM", "Work",
                1L, false), Collections.emptyList(), Collections.emptyList()), value -> { });
        // The recording goes in the public Music folder's VoiceRecorder/VoiceRecording directory,
        // where the backup picks it up.
        File recordings = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "VoiceRecorder/VoiceRecording");
        recordings.mkdirs();
        File recording = new File(recordings, "memo.m4a");
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        waitUntil(() -> noteCount(repository) == 1);

        // A backup writes two .json files and then sets the label bound as seventeenth to Just
        // Now.
        activity.binding.first.performClick();
        waitUntil(() -> app.getString(R.string.backup_completed).equals(shownDialogMessage()));
        assertEquals(2, backupFiles());
        waitUntil(() -> "Just Now".equals(((TextView) activity.binding.seventeenth).getText().toString()));

        // The note and the file are deleted before restoring, so their return shows they came from
        // the backup.
        repository.executor.submit(() -> repository.noteDao.deleteById(((NamedEntity) repository.noteDao.getAll().get(0)).id)).get();
        recording.delete();
        activity.binding.second.performClick();
        waitUntil(() -> app.getString(R.string.restore_completed).equals(shownDialogMessage()));
        NamedEntity restored = (NamedEntity) repository.executor.submit(() -> repository.noteDao.getAll().get(0)).get();
        assertEquals("Shopping", restored.title);
        assertEquals("Milk and bread", restored.content);
        assertTrue(recording.exists());
    }

    @Test
    public void restoreBringsBackTheNewestOfTwoBackups() throws Exception {
        BackupRestoreActivity activity = signedIn();
        AppRepository repository = new AppRepository(app);
        repository.saveNote(new NoteBundle(new NamedEntity("Milk", "First", "1 Jan 2024", "10:00 AM", "Work",
                1L, false), Collections.emptyList(), Collections.emptyList()), value -> { });
        waitUntil(() -> noteCount(repository) == 1);
        activity.binding.first.performClick();
        waitUntil(() -> app.getString(R.string.backup_completed).equals(shownDialogMessage()));
        // Closes the first completion dialog before the second backup starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();
        repository.saveNote(new NoteBundle(new NamedEntity("Eggs", "Second", "2 Jan 2024", "10:00 AM", "Work",
                2L, false), Collections.emptyList(), Collections.emptyList()), value -> { });
        waitUntil(() -> noteCount(repository) == 2);
        activity.binding.first.performClick();
        waitUntil(() -> app.getString(R.string.backup_completed).equals(shownDialogMessage()));
        // Two backups leave four files; after every note is deleted, restoring yields 2 notes,
        // which only the second backup held, since the first held 1.
        assertEquals(4, backupFiles());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDone).performClick();

        repository.executor.submit(() -> {
            for (Object note : repository.noteDao.getAll()) {
                repository.noteDao.deleteById(((NamedEntity) note).id);
            }
        }).get();
        activity.binding.second.performClick();
        waitUntil(() -> app.getString(R.string.restore_completed).equals(shownDialogMessage()));
        assertEquals(2, noteCount(repository));
    }

    @Test
    public void deletingTheBackupFromSettingsRemovesItsFiles() throws Exception {
        signedIn().binding.first.performClick();
        waitUntil(() -> backupFiles() == 2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Settings' delete action, confirmed with Yes, removes both files of the one backup and
        // reports the count in a toast.
        settings.binding.tenth.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison can poll before any
        // toast appears.
        waitUntil(() -> "Successfully deleted 2 backup file(s)".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, backupFiles());
    }

    @Test
    public void restoreWithNoBackupSaysSoAndOffersTheButtonsAgain() throws Exception {
        BackupRestoreActivity activity = signedIn();
        // With an empty drive folder, restore reports so in a toast and leaves both the backup and
        // restore buttons visible.
        activity.binding.second.performClick();
        waitUntil(() -> "No Backup Found to Restore!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, activity.binding.first.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.second.getVisibility());
    }

    @Test
    public void backupNeedsASignedInAccount() throws Exception {
        // Without the sign-in step, the backup click only toasts the sign-in request and writes
        // nothing to the drive folder.
        BackupRestoreActivity activity = Robolectric.buildActivity(BackupRestoreActivity.class).setup().get();
        activity.binding.first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.please_sign_in_first), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backupFiles());
    }

    @Test
    public void signingOutForgetsTheAccount() throws Exception {
        BackupRestoreActivity activity = signedIn();
        ((View) activity.binding.ninth).performClick();
        // The view bound as ninth opens a popup whose logout entry signs out. Afterwards no
        // account is stored, the switch bound as eleventh is off and a toast confirms.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txtLogout)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        assertFalse(((android.widget.Switch) activity.binding.eleventh).isChecked());
        assertEquals(app.getString(R.string.signed_out_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptedDataOpensOnlyWithItsKey() throws Exception {
        // Round-trips a string with one key. Decrypting with another key must throw
        // AEADBadTagException, the authentication check refusing it instead of returning wrong
        // text.
        String sealed = DriveBackupRestore.encrypt("notes", "key one");
        assertEquals("notes", DriveBackupRestore.decrypt(sealed, "key one"));
        try {
            DriveBackupRestore.decrypt(sealed, "key two");
            // Reaching this line fails the test, because the wrong key produced output.
            assertTrue("a wrong key must not open the backup", false);
        } catch (javax.crypto.AEADBadTagException expected) {
        }
    }

    @Test
    public void restoreSkipsEntriesOutsideTheTargetAndKeepsExistingFiles() throws Exception {
        File zip = folder.newFile("backup.zip");
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            // The zip holds one entry that climbs out of the target with ../, one that matches an
            // existing file and one that is new.
            for (String[] entry : new String[][]{{"../escape.txt", "x"}, {"VoiceRecorder/kept.m4a", "new"}, {"VoiceRecorder/added.m4a", "a"}}) {
                out.putNextEntry(new java.util.zip.ZipEntry(entry[0]));
                out.write(entry[1].getBytes());
                out.closeEntry();
            }
        }
        File target = folder.newFolder("music");
        File kept = new File(target, "VoiceRecorder/kept.m4a");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), "old".getBytes());
        // After restoring into target, nothing is written beside it for the climbing entry, the
        // existing file keeps its old contents and the new entry is added.
        new DriveBackupRestore(app, database()).restoreFromZip(zip, target);
        assertFalse(new File(target.getParentFile(), "escape.txt").exists());
        assertEquals("old", new String(Files.readAllBytes(kept.toPath())));
        assertEquals("a", new String(Files.readAllBytes(new File(target, "VoiceRecorder/added.m4a").toPath())));
    }
}
