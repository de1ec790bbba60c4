/*
 * Tests the foreground recording service by sending it action intents through a Robolectric
 * service controller. The tests then check the service's static recording fields and the custom
 * view of the notification it posts. Clicks on the notification's buttons are not delivered
 * anywhere; Robolectric only records the intents they fire. Each test reads that recorded intent
 * back and replays it into the same controller as a new start command. The fields are static, so
 * they persist across tests, and a reset after each test keeps later tests independent.
 */
package com.garmelio.audiomemosnotes.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.broadcast.LocalBroadcastHub;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The foreground recording service and the buttons of its notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The recorder state and the broadcast hub's instance are static and outlive a test, so clear
     * them here; otherwise the next test could start with isRecording still true or a stale
     * recorder.
     */
    @After
    public void resetRecorderState() {
        NotificationService.isRecording = false;
        NotificationService.isPaused = false;
        NotificationService.recorder = null;
        NotificationService.elapsedMillis = 0L;
        LocalBroadcastHub.instance = null;
    }

    /**
     * Runs onCreate and then onStartCommand with start id 1; later commands in a test reuse this
     * controller with start ids 2 and 3.
     */
    private ServiceController<NotificationService> start() {
        Intent intent = new Intent(app, NotificationService.class).setAction("START_RECORDING");
        return Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
    }

    /** The notification's custom view, as the status bar would show it. */
    private View notificationView() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 1 with no tag, which is where the service is
        // expected to post it.
        Notification notification = shadowOf(manager).getNotification(1);
        // Inflates the RemoteViews into real views under a throwaway parent. Each call builds
        // fresh views, so status() fetches the view again after every state change rather than
        // reusing an old one.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private String status() {
        return ((TextView) notificationView().findViewById(R.id.textViewStatus)).getText().toString();
    }

    @Test
    public void startRecordingRecordsInTheForegroundWithANotification() {
        ServiceController<NotificationService> service = start();

        assertTrue(NotificationService.isRecording);
        assertFalse(NotificationService.isPaused);
        assertNotNull(NotificationService.recorder);
        assertTrue(NotificationService.outputPath.endsWith("/audio_record.3gp"));
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals("Recording", status());
    }

    @Test
    public void notificationButtonsPauseResumeAndOpenTheSaveScreen() {
        ServiceController<NotificationService> service = start();

        // The same button first asks the service to pause and, once paused, to resume. The click's
        // intent is only recorded, so it must be replayed into the service by hand.
        notificationView().findViewById(R.id.buttonRecordPause).performClick();
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals("PAUSE_RECORDING", pause.getAction());
        service.withIntent(pause).startCommand(0, 2);
        assertTrue(NotificationService.isPaused);
        assertEquals("Paused", status());

        notificationView().findViewById(R.id.buttonRecordPause).performClick();
        Intent resume = shadowOf(app).getNextStartedService();
        assertEquals("RESUME_RECORDING", resume.getAction());
        service.withIntent(resume).startCommand(0, 3);
        assertFalse(NotificationService.isPaused);
        assertEquals("Recording", status());

        // The stop button targets the recording screen rather than the service, so its intent is
        // recorded as a started activity and not as a started service.
        notificationView().findViewById(R.id.buttonStop).performClick();
        Intent save = shadowOf(app).getNextStartedActivity();
        assertEquals("SAVE_RECORDING", save.getAction());
        assertEquals(RecordingActivity.class.getName(), save.getComponent().getClassName());
    }

    @Test
    public void stopReleasesTheRecorderAndLeavesTheForeground() {
        ServiceController<NotificationService> service = start();
        service.withIntent(new Intent(app, NotificationService.class).setAction("STOP_RECORDING")).startCommand(0, 2);

        assertFalse(NotificationService.isRecording);
        assertNull(NotificationService.recorder);
        // True only if the service called stopSelf while handling the stop command.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void elapsedTimeShowsHoursOnlyFromOneHour() {
        // 3 725 000 ms is 3725 s, which is 1 h 2 min 5 s and formats as "01:02:05". 65 000 ms is 1
        // min 5 s and gives "01:05", with no hours field below one hour.
        NotificationService.elapsedMillis = 3_725_000L;
        assertEquals("01:02:05", NotificationService.formatElapsedTime());
        NotificationService.elapsedMillis = 65_000L;
        assertEquals("01:05", NotificationService.formatElapsedTime());
    }
}
