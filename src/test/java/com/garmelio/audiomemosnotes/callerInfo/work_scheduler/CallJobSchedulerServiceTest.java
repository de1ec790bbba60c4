/*
 * Checks the two entry points that start call watching: CallJobSchedulerService.onStartJob, and
 * CallStatsReceiver handling ACTION_DAILY_ALARM. The first test looks among the registered
 * receivers for the job's phoneStateReceiver with the phone-state action, and checks that the next
 * alarm targets CallStatsReceiver with ACTION_DAILY_ALARM. The second test sets up WorkManager by
 * hand before the receiver runs, then expects the unique work stats_verifier to be enqueued.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

/** The scheduled job that keeps call states watched between app starts. */
@RunWith(RobolectricTestRunner.class)
public class CallJobSchedulerServiceTest {

    @Test
    public void theJobWatchesCallStatesAndSetsTheStatsAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        CallJobSchedulerService job = Robolectric.buildService(CallJobSchedulerService.class).create().get();

        // The job parameters are passed as null, so this call works only while onStartJob does not
        // read them.
        job.onStartJob(null);

        boolean watching = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            // The flag becomes true only for a receiver that is the job's own and whose filter has
            // ACTION_PHONE_STATE_CHANGED. Once true, it stays true for the rest of the loop.
            watching |= wrapper.broadcastReceiver == job.phoneStateReceiver
                    && wrapper.intentFilter.hasAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        }
        assertTrue(watching);
        // The alarm's operation is a PendingIntent, and its saved intent gives the action and the
        // target class.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals("ACTION_DAILY_ALARM", shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(CallStatsReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theDailyAlarmQueuesTheStatsWorkAndWatchesCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the work library's start-up provider does when the app starts on a device.
        WorkManager.initialize(app, new Configuration.Builder().build());

        new CallStatsReceiver().onReceive(app, new Intent("ACTION_DAILY_ALARM"));

        // get() blocks until the query for the unique work has finished.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("stats_verifier").get();
        // Only the first entry is checked, and get(0) throws if nothing was queued.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)));
    }
}
