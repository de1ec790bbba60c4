package app.measurement;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** The root of the measurement runtime: its context, clock, log, flags and whether it is enabled. */
public class MeasurementHost {
    public final Context context;
    public final Clock clock = DefaultClock.getInstance();
    /** Null until measurement is turned on or off explicitly. */
    public Boolean enabled;
    private final MeasurementLogger logger = new MeasurementLogger("FA");
    private final e0_2 config = new e0_2();
    public final Scheduler scheduler = new Scheduler();
    public final ServiceClient serviceClient;
    public final AnalyticsFrontend frontend;
    public final ResultSender resultSender = new ResultSender();

    public MeasurementHost(Context context) {
        this.context = context;
        this.serviceClient = new ServiceClient(context, scheduler);
        this.frontend = new AnalyticsFrontend(scheduler, new PersistedConfig(context, scheduler), serviceClient);
    }

    public ServiceClient getServiceClient() {
        return this.serviceClient;
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkActiveComponent(Object component) {
        checkComponent(component);
    }

    public MeasurementLogger getLogger() {
        return this.logger;
    }

    public e0_2 config() {
        return this.config;
    }

    /** Measurement is on unless it was turned off. */
    public boolean isEnabled() {
        return this.enabled == null || this.enabled;
    }
}
