package dbtasks;

import app.audio.DataHolder;

import com.google.android.gms.internal.auth.w0_2;

import java.util.concurrent.Callable;

import model.MusicItem;

/**
 * Finds the recording with the given id through the worker's music DAO; null when there is none.
 */
public final class LookupTask implements Callable {
    public final w0_2 worker;
    public final long id;

    public LookupTask(w0_2 worker, long id) {
        this.worker = worker;
        this.id = id;
    }

    @Override
    public final Object call() {
        for (Object item : ((DataHolder) worker.c).getAll()) {
            if (((MusicItem) item).id == id) {
                return item;
            }
        }
        return null;
    }
}
