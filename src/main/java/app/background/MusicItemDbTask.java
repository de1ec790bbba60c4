package app.background;

import app.audio.DataHolder;

import com.google.android.gms.internal.auth.w0_2;

import model.MusicItem;

/**
 * Writes one recording through the worker's music DAO: kind 0 rewrites its row, kind 1 deletes it
 * and kind 2 inserts it.
 */
public final class MusicItemDbTask implements Runnable {
    public final w0_2 worker;
    public final MusicItem item;
    public final int kind;

    public MusicItemDbTask(w0_2 worker, MusicItem item, int kind) {
        this.worker = worker;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DataHolder dao = (DataHolder) worker.c;
        switch (kind) {
            case 0:
                dao.updateItem(item);
                return;
            case 1:
                dao.delete(item);
                return;
            default:
                dao.insert(item);
        }
    }
}
