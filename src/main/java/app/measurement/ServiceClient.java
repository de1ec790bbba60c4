package app.measurement;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The client of the measurement service. Tasks for the service run at once while it is connected
 * and wait in pendingTasks (at most 1000) until it is.
 */
public class ServiceClient extends MeasurementComponent {
    public final Context context;
    public MeasurementService service;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    /** elapsedRealtime of the last successful call to the service. */
    public long lastActivity;
    private final Logger logger = new Logger("FA");

    public ServiceClient(Context context, Scheduler scheduler) {
        super(scheduler);
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final AppInfo buildAppInfo(boolean withInstanceId) {
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error.logValue(context.getPackageName(), "Error retrieving package info. appId");
        }
        return new AppInfo(context.getPackageName(), version, withInstanceId);
    }

    public final boolean isServiceReady() {
        return service != null;
    }

    public final void enqueueServiceTask(Runnable task) {
        checkWorkerThread();
        if (isServiceReady()) {
            task.run();
        } else if (pendingTasks.size() >= 1000) {
            logger.error.log("Discarding data. Max runnable queue size reached");
        } else {
            pendingTasks.add(task);
        }
    }

    public final void recordServiceActivity() {
        lastActivity = DefaultClock.getInstance().elapsedRealtime();
    }

    /** After a disconnect: the waiting tasks run once a service is connected again. */
    public final void onServiceDisconnected() {
        updateService(true);
    }

    /** With a service connected, runs the tasks that waited for it; otherwise they keep waiting. */
    public final void updateService(boolean reconnecting) {
        checkWorkerThread();
        if (!isServiceReady()) {
            logger.verbose.logValue(reconnecting, "Measurement service not connected. Reconnecting");
            return;
        }
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
