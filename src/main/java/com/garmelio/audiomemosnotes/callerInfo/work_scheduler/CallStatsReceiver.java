/*
 * Receives "ACTION_DAILY_ALARM", queues a one-off CallStatsWorker through WorkManager, and makes
 * sure the app-wide PhoneStateReceiver held in MyApplication is registered on the application
 * context. CallStatsWorker also calls enqueueStatsVerifier, so each worker run queues the next one
 * and the chain continues. A static field remembers which receiver instance was registered, so the
 * same one is not registered again while the process lives.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.api.client.util.store.a_2;
import com.garmelio.audiomemosnotes.activities.MyApplication;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class CallStatsReceiver extends BroadcastReceiver {

    /**
     * Static, so it resets when the process restarts. It is compared by identity with
     * MyApplication.phoneStateReceiver.
     */
    private static BroadcastReceiver registeredPhoneStateReceiver;

    public static void enqueueStatsVerifier(Context context) {
        HashMap data = new HashMap<>();
        data.put("from", "stats_verifier");
        Data inputData = new Data(data);
        Data.toByteArrayInternal(inputData);

        // Needs a network connection; nothing else is required.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        WorkManager workManager = WorkManager.getInstance(context);

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CallStatsWorker.class)
                .setInitialDelay(1000, TimeUnit.MINUTES);
        builder.setConstraints(constraints);
        builder.addTag("stats_verifier");
        builder.setInputData(inputData);
        OneTimeWorkRequest oneTimeRequest = builder.build();

        // Enqueued under the unique name "stats_verifier". KEEP leaves a pending request of the
        // same name in place; while that work is running, the request is appended after it.
        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
        try {
            // get() blocks the calling thread until WorkManager returns the state of the
            // "stats_verifier" work.
            for (WorkInfo info : workManager.getWorkInfosForUniqueWork("stats_verifier").get()) {
                // This holds when the call comes from CallStatsWorker.doWork, whose own request is
                // RUNNING. The new request is then chained rather than dropped by KEEP.
                if (info.getState() == WorkInfo.State.RUNNING) {
                    policy = ExistingWorkPolicy.APPEND_OR_REPLACE;
                }
            }
        } catch (ExecutionException e) {
            Log.e("123", "Could not read stats work state", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The request is still enqueued with whatever policy was
            // chosen so far.
            Thread.currentThread().interrupt();
        }
        workManager.enqueueUniqueWork("stats_verifier", policy, oneTimeRequest);


    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with no action are logged and ignored.
        if(intent.getAction() == null) {
            Log.e("123", "Stat action is null");
            return;
        }
        String action = intent.getAction();
        switch (action) {
            // The only handled action; any other action falls through the switch and does nothing.
            case "ACTION_DAILY_ALARM":
                Log.e("123", "ACTION_DAILY_ALARM. Dispatching stat events");

                enqueueStatsVerifier(context);
            // Created once and kept in MyApplication, so later alarms reuse the same instance.
            if (MyApplication.phoneStateReceiver == null){
                MyApplication.phoneStateReceiver = new PhoneStateReceiver();
            }
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.PHONE_STATE");
                // Identity check: it registers only when this exact instance has not been
                // registered by this class before.
                if (registeredPhoneStateReceiver != MyApplication.phoneStateReceiver) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        a_2.registerExportedReceiver(context.getApplicationContext(),
                                MyApplication.phoneStateReceiver, filter);
                    } else
                        context.getApplicationContext().registerReceiver(MyApplication.phoneStateReceiver, filter);
                    // Recorded only after the registration call returns, so a throwing
                    // registration leaves it unrecorded.
                    registeredPhoneStateReceiver = MyApplication.phoneStateReceiver;
                }

                break;
        }
    }

}
