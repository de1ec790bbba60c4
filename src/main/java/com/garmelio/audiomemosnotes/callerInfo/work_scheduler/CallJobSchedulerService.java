/*
 * Runs as a JobService whose job registers a PHONE_STATE broadcast receiver and sets a repeating
 * alarm that delivers "ACTION_DAILY_ALARM" to CallStatsReceiver. The receiver is kept in a field
 * so onDestroy and onStopJob can unregister it. A later start of the job unregisters that same
 * instance and registers it again instead of creating another. On Android 13 and later,
 * registration goes through a helper that takes the context, receiver and filter. The job marks
 * itself finished before returning and asks for no reschedule.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.google.api.client.util.store.a_2;

import java.util.Calendar;

public class CallJobSchedulerService extends JobService {

    public static final int JOB_ID = 0;
    public PhoneStateReceiver phoneStateReceiver;

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.e("123", "onService Created");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("123", "onService destroy");


        // Unregisters only when onStartJob has created a receiver.
        if (phoneStateReceiver != null)
            unregisterReceiver(phoneStateReceiver);
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        Log.e("123", "start job");


        IntentFilter filter;
        try {
            // The first start creates the receiver. Later starts take the else branch and reuse
            // it.
            if (phoneStateReceiver == null) {
                phoneStateReceiver = new PhoneStateReceiver();
                filter = new IntentFilter();
                filter.addAction("android.intent.action.PHONE_STATE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    a_2.registerExportedReceiver(this,
                            phoneStateReceiver, filter);
                } else
                    //noinspection deprecation
                    registerReceiver(phoneStateReceiver, filter);
            } else {
                // Unregistering first keeps the same instance from being registered twice on this
                // context.
                unregisterReceiver(phoneStateReceiver);
                filter = new IntentFilter();
                filter.addAction("android.intent.action.PHONE_STATE");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    a_2.registerExportedReceiver(this,
                            phoneStateReceiver, filter);
                } else
                    //noinspection deprecation
                    registerReceiver(phoneStateReceiver, filter);
            }
        } catch (Exception e) {
            // Any exception while registering or unregistering is logged, and the alarm below is
            // still scheduled.
            Log.e("123", "34567890");
        }


        Context context = getApplicationContext();
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // Despite its name, this holds the current time, so the first alarm fires about one second
        // from now.
        long tomorrowMidnightTimeMs = Calendar.getInstance().getTimeInMillis();

        Intent intent = new Intent(context, CallStatsReceiver.class);
        intent.setAction("ACTION_DAILY_ALARM");

        // The same request code 1, target and action give the same PendingIntent on each run, so
        // setRepeating replaces the earlier alarm rather than adding a second one.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        int requestCode = 1;
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, requestCode, intent,flags);

        if (alarmManager != null) {
        // Asks for a 4000 ms repeat interval. Repeating alarms are inexact on current Android, and
        // the platform may stretch short intervals.
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                tomorrowMidnightTimeMs + 1000,
                4000,
                pendingIntent);
            Log.e("123", "Stat alarm set/updated");
        } else {
            Log.e("123", "AlarmManager was null - postponing stats");

        }
        // false means the job is not rescheduled.
        jobFinished(jobParameters, false);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        Log.e("123", "stop job");
        if (phoneStateReceiver != null)
            unregisterReceiver(phoneStateReceiver);
        // Returning false tells the scheduler not to retry the stopped job.
        return false;
    }
}
