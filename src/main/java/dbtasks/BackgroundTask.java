package dbtasks;

import app.audio.DataHolder;

import com.google.android.gms.internal.auth.w0_2;

import java.util.concurrent.Callable;

/**
 * Reads the recordings through the worker's music DAO, newest first. kind names no other role.
 */
public final class BackgroundTask implements Callable {
    public final w0_2 worker;
    public final int kind;

    public BackgroundTask(w0_2 worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return ((DataHolder) worker.c).getAllByLastModified();
    }
}
