package app.threads;

import android.os.HandlerThread;

/**
 * A named thread with its own looper, for work handed to it through a Handler.
 */
public final class WorkerThread extends HandlerThread {
    public WorkerThread(String name) {
        super(name);
    }
}
