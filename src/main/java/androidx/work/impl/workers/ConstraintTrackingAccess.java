package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * The constraint tracking worker's lock, unmet flag and result future, which its completion step
 * (app.base.TaskRunnable kind 11, a copy of the worker's own lambda) reads from outside this
 * package.
 */
public final class ConstraintTrackingAccess {
    private ConstraintTrackingAccess() {
    }

    public static Object lock(ConstraintTrackingWorker worker) {
        return worker.mLock;
    }

    public static boolean constraintsUnmet(ConstraintTrackingWorker worker) {
        return worker.mAreConstraintsUnmet;
    }

    public static SettableFuture<ListenableWorker.Result> future(ConstraintTrackingWorker worker) {
        return worker.mFuture;
    }
}
