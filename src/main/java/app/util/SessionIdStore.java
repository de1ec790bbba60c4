/*
 * Reads and records session ids as marker files named aqs. plus the id, kept in a per-key
 * directory of the report store. Both methods lock the shared SessionCache, so reads and writes
 * never interleave; getSessionId answers from the cached fields when the key matches the last one
 * set, and otherwise scans that directory.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import reports.ReportFiles;

public final class SessionIdStore {
    public final DataCollectionGate sessionStore;
    public final SessionCache cache;

    public SessionIdStore(DataCollectionGate collectionPolicy, ReportFiles lockSettingBinding) {
        this.sessionStore = collectionPolicy;
        this.cache = new SessionCache(lockSettingBinding);
    }

    public final String getSessionId(String str) {
        String str2;
        SessionCache sessionCache = this.cache;
        synchronized (sessionCache) {
            if (Objects.equals(sessionCache.cachedId, str)) {
                str2 = sessionCache.currentId;
            } else {
                ReportFiles store = sessionCache.store;
                SessionFileFilter filter = SessionCache.SESSION_FILE_FILTER;
                File file = new File((File) store.sessionsDir, str);
                // Creating the directory first makes listFiles return an empty array rather than
                // null when nothing has been stored yet.
                file.mkdirs();
                List list = ReportFiles.toList(file.listFiles(filter));
                if (list.isEmpty()) {
                    Log.w("FirebaseCrashlytics", "Unable to read App Quality Sessions session id.", null);
                    str2 = null;
                } else {
                    // Drop the "aqs." prefix of the chosen marker file.
                    str2 = ((File) Collections.min(list, SessionCache.OLDEST_FIRST)).getName().substring(4);
                }
            }
        }
        return str2;
    }

    public final void setSessionId(String str) {
        SessionCache sessionCache = this.cache;
        synchronized (sessionCache) {
            if (!Objects.equals(sessionCache.cachedId, str)) {
                ReportFiles store = sessionCache.store;
                String currentSessionId = sessionCache.currentId;
                // A marker is written only when both the key and a current id are known; an
                // IOException is only logged, and the key is cached either way.
                if (str != null && currentSessionId != null) {
                    try {
                        store.getSessionFile(str, "aqs.".concat(currentSessionId)).createNewFile();
                    } catch (IOException e) {
                        Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
                    }
                }
                sessionCache.cachedId = str;
            }
        }
    }
}
