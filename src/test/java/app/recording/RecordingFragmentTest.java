/*
 * Exercises recording on RecordingActivity's first page together with NotificationService, which
 * Robolectric does not run on its own. After each click that starts the service, runStartedService
 * takes the started intent, checks its action and delivers it to one ServiceController kept for
 * the test. recordAndAskToSave opens the screen, starts recording, optionally writes bytes to the
 * service's outputPath, saves and returns the dialog that appears. findSavedItem polls the music
 * table for the result. Recording state lives in static fields, and the database and broadcast hub
 * are singletons, so @After clears them.
 */
package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.broadcast.LocalBroadcastHub;

import com.bumptech.glide.c_2;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import com.garmelio.audiomemosnotes.services.NotificationService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Executors;

import model.MusicItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recording from the main screen and saving the recording under a name and a category. */
@RunWith(RobolectricTestRunner.class)
public class RecordingFragmentTest {
    /**
     * JUnit creates a new instance for each test, so this is the application Robolectric set up
     * for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until the first started command. Later commands reuse the same controller, so one
     * service instance sees START, PAUSE, SAVE and the rest in order.
     */
    private ServiceController<NotificationService> service;

    @Before
    public void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void resetRecorderState() {
        // These are static, so without the reset a recording left running or paused here would
        // carry into the next test.
        NotificationService.isRecording = false;
        NotificationService.isPaused = false;
        NotificationService.recorder = null;
        // Singletons that would otherwise keep the previous test's application.
        AppDatabase.instance = null;
        LocalBroadcastHub.instance = null;
    }

    /** Opens the main screen; its first page is the recorder. */
    private RecordingFragment openRecorder() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the first page attach. Its fragment is then found under tag "f0".
        return (RecordingFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Runs the service command the screen asked for, as Android would. */
    private void runStartedService(String action) {
        // getNextStartedService removes the intent from Robolectric's queue, so each call consumes
        // one command. The asserted action therefore also checks the order in which the screen
        // sent its commands.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(action, intent.getAction());
        // The first command creates the service. Later commands use withIntent to pass the new
        // intent to the same instance.
        service = service == null ? Robolectric.buildService(NotificationService.class, intent).create() : service.withIntent(intent);
        service.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records with the record button, then taps save; the recorder's file stands in for audio. */
    private Dialog recordAndAskToSave(boolean withAudio) throws Exception {
        openRecorder();
        RecordingFragment.binding.deleteButton.performClick();
        runStartedService("START_RECORDING");
        // The pause icon on deleteButton shows that the click really started recording.
        assertEquals(R.drawable.ic_pause, shadowOf(RecordingFragment.binding.deleteButton.getDrawable()).getCreatedFromResId());
        if (withAudio) {
            // Writes 2048 zero bytes at the path the service picked, so the file exists and has
            // content. aMissingRecordingFileReportsTheSaveError skips this to reach the error
            // path.
            try (FileOutputStream out = new FileOutputStream(NotificationService.outputPath)) {
                out.write(new byte[2048]);
            }
        }
        RecordingFragment.binding.shareButton.performClick();
        runStartedService("SAVE_RECORDING");
        return ShadowDialog.getLatestDialog();
    }

    /** A music item of the database, read off the main thread as Room requires, within tries. */
    private MusicItem findSavedItem(String namePrefix, int tries) throws Exception {
        // Each try idles the looper first, so steps the save posted to the main thread can run. It
        // then reads all items on a fresh single-thread executor and blocks on get(), since Room
        // rejects main-thread queries. Returns the first item whose name starts with the prefix.
        // Otherwise it returns null after the given number of tries, 50 ms apart, so 100 tries
        // wait about five seconds.
        for (int i = 0; i < tries; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<MusicItem> items = Executors.newSingleThreadExecutor().submit(() -> (List<MusicItem>) AppDatabase.getInstance(app).musicDao().getAll()).get();
            for (MusicItem item : items) {
                if (item.name.startsWith(namePrefix)) {
                    return item;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void savedRecordingIsStoredWithItsNameAndCategory() throws Exception {
        Dialog dialog = recordAndAskToSave(true);
        ((EditText) dialog.findViewById(R.id.editPrefix)).setText("Lecture");
        Spinner spinner = dialog.findViewById(R.id.spinner);
        // The category at position 2 is read back from the spinner rather than written into the
        // test, so the test follows whatever list the spinner holds.
        spinner.setSelection(2);
        String category = spinner.getSelectedItem().toString();
        dialog.findViewById(R.id.tvSave).performClick();

        MusicItem item = findSavedItem("Lecture_", 100);
        assertNotNull(item);
        assertEquals(category, item.category);
        assertTrue(new File(item.path).exists());
        // The saved file must sit under the VoiceRecorder/VoiceRecording folder, not only exist.
        assertTrue(item.path.contains("VoiceRecorder/VoiceRecording/"));
        assertEquals(app.getString(R.string.recording_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondRecordingInTheSameScreenIsSavedToo() throws Exception {
        Dialog first = recordAndAskToSave(true);
        ((EditText) first.findViewById(R.id.editPrefix)).setText("First");
        first.findViewById(R.id.tvSave).performClick();
        assertNotNull(findSavedItem("First_", 100));
        // After the first save the screen asks for a pause and then a stop. Running them here in
        // that order empties the queue before the second recording, and runStartedService fails if
        // the order differs.
        runStartedService("PAUSE_RECORDING");
        runStartedService("STOP_RECORDING");

        RecordingFragment.binding.deleteButton.performClick();
        runStartedService("START_RECORDING");
        try (FileOutputStream out = new FileOutputStream(NotificationService.outputPath)) {
            out.write(new byte[2048]);
        }
        RecordingFragment.binding.shareButton.performClick();
        runStartedService("SAVE_RECORDING");
        Dialog second = ShadowDialog.getLatestDialog();
        // The second save must again bring up a showing dialog of its own.
        assertTrue(second.isShowing());
        ((EditText) second.findViewById(R.id.editPrefix)).setText("Second");
        second.findViewById(R.id.tvSave).performClick();
        assertNotNull(findSavedItem("Second_", 100));
    }

    @Test
    public void withoutThePopupTheNamePrefixAndFormatSettingsNameTheFile() throws Exception {
        // With ShowPopup false, no name dialog is handled. The file is named only from the
        // FileNamePrefix and RecordingFormat values set here.
        c_2.putBoolean(app, "ShowPopup", false);
        c_2.putString(app, "FileNamePrefix", "Memo");
        c_2.putString(app, "RecordingFormat", "mp3");
        recordAndAskToSave(true);

        MusicItem item = findSavedItem("Memo_", 100);
        assertNotNull(item);
        // The name is the prefix, an underscore, one or more digits and the format's extension,
        // for example Memo_123.mp3.
        assertTrue(item.name.matches("Memo_\\d+\\.mp3"));
    }

    @Test
    public void theTimerGoesOnFromTheRecordedTimeWhenTheScreenIsMadeAnewWhilePaused() throws Exception {
        ActivityController<RecordingActivity> screen = Robolectric.buildActivity(RecordingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // began is taken before recording starts, so the wall time elapsed since then sets an
        // upper limit on what the timer may show.
        long began = System.currentTimeMillis();
        RecordingFragment.binding.deleteButton.performClick();
        runStartedService("START_RECORDING");
        Thread.sleep(300);
        RecordingFragment.binding.deleteButton.performClick();
        runStartedService("PAUSE_RECORDING");
        Thread.sleep(300);
        // The screen is rebuilt while paused. The clicks below go through
        // RecordingFragment.binding as it stands after recreation.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecordingFragment.binding.deleteButton.performClick();
        runStartedService("RESUME_RECORDING");

        // The timer shows minutes:seconds, with the hundredths beside them.
        String[] minutesSeconds = ((TextView) RecordingFragment.binding.overlayView).getText().toString().split(":");
        // For example, "00:00" with hundredths "31" gives 0 s plus 310 ms, so 310. The value must
        // be at least the roughly 300 ms recorded before the pause. It must be at most the total
        // elapsed time minus the 300 ms spent paused. Together these show the timer went on from
        // the recorded time and did not count the pause.
        long shown = (Long.parseLong(minutesSeconds[0]) * 60 + Long.parseLong(minutesSeconds[1])) * 1000
                + Long.parseLong(((TextView) RecordingFragment.binding.titleCard).getText().toString()) * 10;
        assertTrue("timer shows " + shown + " ms", shown >= 300 && shown <= System.currentTimeMillis() - began - 300);
    }

    @Test
    public void aMissingRecordingFileReportsTheSaveError() throws Exception {
        Dialog dialog = recordAndAskToSave(false);
        ((EditText) dialog.findViewById(R.id.editPrefix)).setText("Lost");
        dialog.findViewById(R.id.tvSave).performClick();

        // Polls up to about five seconds for any toast, since the error shows up only after the
        // save attempt ends.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.error_saving_recording), ShadowToast.getTextOfLatestToast());
        // A single read is enough here, because the error toast has already appeared and nothing
        // named Lost_ may be stored.
        assertNull(findSavedItem("Lost_", 1));
    }
}
