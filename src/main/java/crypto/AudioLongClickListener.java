package crypto;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.measurement.Logger;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * One name for two roles of the decompiled code:
 * - (owner): the local store of a measurement upload component: a SQLite database, kept in
 *   memory, with the trigger URIs table; initialize and prepare set it up, and it is used only
 *   from the worker thread that prepared it.
 * - matchAt: the direction of a text from its first strong character.
 */
public final class AudioLongClickListener {
    public final Object owner;
    private final Logger logger = new Logger("FA");
    private SQLiteDatabase database;
    private Thread workerThread;
    private boolean initialized;

    public AudioLongClickListener(Object owner) {
        this.owner = owner;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    /** Opens the store on the calling thread, which becomes its worker thread. */
    public final void prepare() {
        workerThread = Thread.currentThread();
        getDatabase();
    }

    public final void checkWorkerThread() {
        if (workerThread != null && workerThread != Thread.currentThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final boolean hasTriggerUris() {
        try (Cursor cursor = getDatabase().rawQuery("select count(1) > 0 from trigger_uris", null)) {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    public final SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
        }
        return database;
    }

    public final Clock getClock() {
        return DefaultClock.getInstance();
    }

    public final Logger getLogger() {
        return logger;
    }

    /**
     * From index on, the first strongly directional character decides: 0 right-to-left, 1
     * left-to-right, 2 when there is none.
     */
    public final int matchAt(CharSequence text, int index) {
        for (int i = index; i < text.length(); i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    return 1;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    return 0;
                default:
                    break;
            }
        }
        return 2;
    }
}
