package app.util;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

import reports.ReportFiles;
import reports.ReportStore;

/**
 * The crash-report controller's state: where files are kept, the stored reports, whether sending
 * is approved, the executor that sends, and reportsHandled, completed once the cached reports
 * were sent or deleted. SESSION_FILTER matches the app-exception markers (".ae") of unsent
 * sessions.
 */
public final class OperationCallback {
    public static final SessionFileFilter SESSION_FILTER = new SessionFileFilter(1);
    public final ReportFiles fileStore;
    public final ReportManager reportManager;
    public final DataCollectionGate dataCollection;
    public final Executors executors;
    public final TaskCompletionSource reportsHandled = new TaskCompletionSource();

    public OperationCallback(ReportFiles fileStore, DataCollectionGate dataCollection, Executor common) {
        this.fileStore = fileStore;
        this.reportManager = new ReportManager(new ReportStore(fileStore));
        this.dataCollection = dataCollection;
        this.executors = new Executors(common);
    }

    public static final class ReportManager {
        public final Object store;

        public ReportManager(ReportStore store) {
            this.store = store;
        }
    }

    public static final class Executors {
        public final Executor common;

        public Executors(Executor common) {
            this.common = common;
        }
    }
}
