package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import app.collections.CollectionsKt;
import app.collections.EmptySet;
import app.task.WorkContinuationImpl;
import app.task.WorkManagerImpl;

import c2.Constraints;
import c2.Data;
import c2.b0_2;
import c2.x_2;
import c2.y_2;

import com.google.api.client.util.store.a_2;
import com.garmelio.audiomemosnotes.activities.MyApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

/**
 * Handles the repeating alarm. It queues stats work and registers PhoneStateReceiver on the
 * application context.
 */
public class CallStatsReceiver extends BroadcastReceiver {

    /**
     * Builds a one-time request tagged "stats_verifier" with input "from" = "stats_verifier".
     * CallStatsWorker calls this again, so every run queues the next one.
     */
    public static void enqueueStatsVerifier(Context context) {
        HashMap data = new HashMap<>();
        data.put("from", "stats_verifier");
        Data inputData = new Data(data);
        Data.c(inputData);

        Constraints constraints = new Constraints(2,
                false,
                false,
                false,
                false,
                -1L,
                -1L,
                Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(new LinkedHashSet()) :
                        EmptySet.INSTANCE
        );

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);

        // 1000 minutes is 60,000 s, about 16 h 40 min.
        b0_2 builder = new x_2(1000, TimeUnit.MINUTES);
        builder.b.j = constraints;
        builder.c.add("stats_verifier");
        builder.b.e = inputData;
        y_2 oneTimeRequest = (y_2) builder.a();

        // Enqueued under the unique name "stats_verifier". Policy value 2 governs how it meets a
        // pending request of the same name.
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManager, "stats_verifier", 2,
                Collections.singletonList(oneTimeRequest));
        continuation.enqueue();


    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A switch on a null String throws NullPointerException, so broadcasts without an action
        // stop here.
        if(intent.getAction() == null) {
            Log.e("123", "Stat action is null");
            return;
        }
        String action = intent.getAction();
        // Only "ACTION_DAILY_ALARM" is handled. Other actions are ignored.
        switch (action) {
            case "ACTION_DAILY_ALARM":
                Log.e("123", "ACTION_DAILY_ALARM. Dispatching stat events");

                enqueueStatsVerifier(context);
            // One static instance on MyApplication is reused across broadcasts.
            if (MyApplication.phoneStateReceiver == null){
                MyApplication.phoneStateReceiver = new PhoneStateReceiver();
            }
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.PHONE_STATE");
                // Registration uses the application context because a manifest receiver's own
                // context may not register receivers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    a_2.m(context.getApplicationContext(),
                            MyApplication.phoneStateReceiver, filter);
                } else
                    context.getApplicationContext().registerReceiver(MyApplication.phoneStateReceiver, filter);

                break;
        }
    }

}
