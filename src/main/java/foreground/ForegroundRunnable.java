package foreground;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/** Asks a worker for its foreground info while future, the worker's own, is not cancelled. */
public final class ForegroundRunnable {
    public final SettableFuture future;
    public final ListenableWorker listenableWorker;

    public ForegroundRunnable(SettableFuture future, ListenableWorker listenableWorker) {
        this.future = future;
        this.listenableWorker = listenableWorker;
    }
}
