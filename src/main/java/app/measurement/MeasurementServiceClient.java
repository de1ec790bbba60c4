package app.measurement;

import android.content.Context;

/** The measurement service client under the names its disconnect and flag tasks use. */
public final class MeasurementServiceClient extends ServiceClient {
    public MeasurementServiceClient(Context context, Scheduler scheduler) {
        super(context, scheduler);
    }

    public final void checkOnWorkerThread() {
        checkWorkerThread();
    }

    public final void enqueue(Runnable task) {
        enqueueServiceTask(task);
    }

    public final AppInfo getAppMetadata(boolean withInstanceId) {
        return buildAppInfo(withInstanceId);
    }

    public final Logger getLog() {
        return getLogger();
    }

    public final void connectToService() {
        updateService(true);
    }

    /** The service was dropped: what waits for it runs on the next connection. */
    public final void onServiceReset() {
        onServiceDisconnected();
    }
}
