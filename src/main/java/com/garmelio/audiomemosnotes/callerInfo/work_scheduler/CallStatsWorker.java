/*
 * WorkManager worker that logs the "from" input value, queues the next stats request through
 * CallStatsReceiver.enqueueStatsVerifier, and reports success with empty output. Its own unique
 * work is RUNNING at that moment, so the new request is appended after it instead of being
 * dropped.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

public class CallStatsWorker extends CoroutineWorker {

    public CallStatsWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public final Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        synchronized (this) {
            Log.e("123","doWork: start working on stats, from: " + getInputData().getString("from"));
            CallStatsReceiver.enqueueStatsVerifier(getApplicationContext());
            // Success is returned in every case, because the enqueue call handles its own
            // exceptions.
            return ListenableWorker.Result.success(Data.EMPTY);
        }
    }


}
