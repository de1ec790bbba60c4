package com.google.android.gms.internal.ads;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import java.util.Objects;

/** Small checks: equality of two values, and the call-stats job that may already be pending. */
public final class y21 {

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The pending job with id 666 (the call-stats job), or null. */
    public static JobInfo getPendingCallStatsJob(JobScheduler jobScheduler) {
        return jobScheduler.getPendingJob(666);
    }
}
