/*
 * Holds what starting a measurement session needs and checks the calling thread. Settings maps
 * session state to SharedPreferences keys through small typed wrappers that write with apply, and
 * decides from the last pause time whether a new session is due. Lifecycle keeps the
 * elapsed-realtime start of engagement. checkThread compares against the thread that built the
 * manager, so it must be constructed on the thread meant to call it.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

/**
 * Starts measurement sessions for its host: the stored session state (settings), the clocks,
 * the log, the event logger and the activity lifecycle it reports to. Its calls belong on the
 * thread that made it.
 */
public final class SessionManager {
    /**
     * Kept as a plain Object; nothing here reads it.
     */
    public final Object host;
    public final Settings settings;
    public final Clock clock;
    public final MeasurementLogger logger;
    public final EventLogger events;
    public final Lifecycle lifecycle = new Lifecycle();
    /**
     * Captured at construction; building the manager on another thread changes which thread
     * checkThread accepts.
     */
    public final Thread worker = Thread.currentThread();

    public SessionManager(Object host, Settings settings, Clock clock, MeasurementLogger logger, EventLogger events) {
        this.host = host;
        this.settings = settings;
        this.clock = clock;
        this.logger = logger;
        this.events = events;
    }

    public final void checkThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkInitialized() {
        // Only settings and events are checked; a null clock or logger does not fail here.
        if (settings == null || events == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final Settings settings() {
        return settings;
    }

    public final Clock clock() {
        return clock;
    }

    public final MeasurementLogger logger() {
        return logger;
    }

    public final EventLogger events() {
        return events;
    }

    public final Lifecycle lifecycle() {
        return lifecycle;
    }

    /**
     * The session state kept in preferences. A new session starts when the app was inactive for
     * longer than sessionTimeout (30 minutes unless set).
     */
    public static final class Settings {
        public final SharedPreferences preferences;
        public final LongPref lastActiveTime;
        public final LongPref sessionId;
        public final BooleanPref startNewSession;
        public final StringPref sessionSource;
        /**
         * 1800000 ms is 30 minutes; public and mutable, so a caller can change it per instance.
         */
        public long sessionTimeout = 1800000L;

        public Settings(SharedPreferences preferences) {
            this.preferences = preferences;
            // Stored under "last_pause_time", which shouldStartSession reads directly by this key.
            this.lastActiveTime = new LongPref(preferences, "last_pause_time");
            this.sessionId = new LongPref(preferences, "session_id");
            // Defaults to true, so with nothing stored a new session is requested.
            this.startNewSession = new BooleanPref(preferences, "start_new_session", true);
            this.sessionSource = new StringPref(preferences, "session_source");
        }

        public final boolean shouldStartSession(long timeMillis) {
            // Strictly greater: with last pause 1000 and the default timeout, time 1801000 gives
            // 1800000 and no new session, while 1801001 starts one. With nothing stored the last
            // pause reads as 0, so any time past the timeout starts a session; the argument must
            // be in the same milliseconds as the stored value.
            return timeMillis - preferences.getLong(lastActiveTime.key, 0L) > sessionTimeout;
        }
    }

    public static final class LongPref {
        public final SharedPreferences preferences;
        public final String key;

        public LongPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public final void b(long value) {
            // apply updates the in-memory value at once and writes to disk in the background.
            preferences.edit().putLong(key, value).apply();
        }
    }

    public static final class BooleanPref {
        public final SharedPreferences preferences;
        public final String key;
        public final boolean defaultValue;

        public BooleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public final void a(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }

        public final boolean b() {
            // Gives defaultValue when the key was never written.
            return preferences.getBoolean(key, defaultValue);
        }
    }

    public static final class StringPref {
        public final SharedPreferences preferences;
        public final String key;

        public StringPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public final String e() {
            // Null when the key was never written.
            return preferences.getString(key, null);
        }
    }

    /**
     * The foreground activity's engagement; G() starts counting it anew for a new session.
     */
    public static final class Lifecycle {
        /**
         * Counting starts when the Lifecycle is created; elapsedRealtime is unaffected by
         * wall-clock changes.
         */
        public long engagementStart = SystemClock.elapsedRealtime();

        public final void G() {
            // Restarts the count from now.
            engagementStart = SystemClock.elapsedRealtime();
        }
    }
}
