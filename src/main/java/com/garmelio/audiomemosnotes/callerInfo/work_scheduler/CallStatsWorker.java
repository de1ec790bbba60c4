package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.content.Context;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import c2.Data;
import c2.n_2;

public class CallStatsWorker extends CoroutineWorker {

    public CallStatsWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Logs where the run was queued from and queues the next "stats_verifier" request. It ends
     * with empty output data.
     */
    @Override
    public final n_2 a() {
        synchronized (this) {
            Log.e("123","doWork: start working on stats, from: " + getInputData().getString("from"));
            CallStatsReceiver.enqueueStatsVerifier(getApplicationContext());
            return new n_2(Data.EMPTY);
        }
    }


}
