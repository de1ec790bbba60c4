package reports;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The crash-report folders under one root: open sessions, reports, priority reports and native
 * reports. Each is created when missing.
 */
public final class ReportFiles {
    public final Object rootDir;
    public final Object sessionsDir;
    public final Object reportsDir;
    public final Object priorityDir;
    public final Object nativeDir;

    public ReportFiles(File rootDir) {
        this.rootDir = prepare(rootDir);
        this.sessionsDir = prepare(new File(rootDir, "open-sessions"));
        this.reportsDir = prepare(new File(rootDir, "reports"));
        this.priorityDir = prepare(new File(rootDir, "priority-reports"));
        this.nativeDir = prepare(new File(rootDir, "native-reports"));
    }

    private static File prepare(File dir) {
        dir.mkdirs();
        return dir;
    }

    /**
     * The file name in the session's folder, which is created when missing.
     */
    public final File getSessionFile(String sessionId, String name) {
        return new File(prepare(new File((File) sessionsDir, sessionId)), name);
    }

    /**
     * listFiles() gives null for a folder that cannot be read; that counts as empty.
     */
    public static List toList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
