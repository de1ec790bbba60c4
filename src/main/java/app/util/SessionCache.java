/*
 * Holds the last session key set and a current id, guarded by its own monitor, together with the
 * report file store whose session directories back them.
 */
package app.util;

import compare.ModeComparator;

import reports.ReportFiles;

public final class SessionCache {
    public static final SessionFileFilter SESSION_FILE_FILTER = new SessionFileFilter(0);
    public static final ModeComparator OLDEST_FIRST = new ModeComparator(1);

    public String cachedId = null;

    public String currentId = null;
    public final ReportFiles store;

    public SessionCache(ReportFiles lockSettingBinding) {
        this.store = lockSettingBinding;
    }
}
