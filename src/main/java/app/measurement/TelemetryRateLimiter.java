/*
 * Sends usage telemetry for measurement API calls through one process-wide TelemetryLoggingClient
 * and lets at most one record through per minimum interval. getInstance creates the single
 * instance on its first call from the host passed then; hosts passed later are ignored.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class TelemetryRateLimiter {

    public final TelemetryLoggingClient client;
    public final MeasurementHost host;
    public final AtomicLong lastLogTime = new AtomicLong(-1L);
    public static TelemetryRateLimiter instance;
    public static final Duration minInterval = io.grpc.xds.b_2.j();

    public TelemetryRateLimiter(Context context, MeasurementHost host) {
        client = TelemetryLogging.getClient(context, TelemetryLoggingOptions.builder().setApi("measurement:api").build());
        this.host = host;
    }

    public static synchronized TelemetryRateLimiter getInstance(MeasurementHost host) {
        if (instance == null) {
            Context ctx = host.context;
            instance = new TelemetryRateLimiter(ctx, host);
        }
        return instance;
    }

    /**
     * now comes from elapsedRealtime, which wall-clock changes do not affect, and a lastLogTime of
     * -1 means nothing has been logged yet. For example, with lastLogTime 1000 and an interval of
     * 500 ms, a call at 1400 returns early and a call at 1501 logs.
     */
    public final synchronized void logUsage(int method, int resultCode, long durationMicros, long cpuMicros) {
        long now = host.clock.elapsedRealtime();
        // Log only the first time or once the minimum interval has passed.
        boolean shouldLog = lastLogTime.get() == -1 || now - lastLogTime.get() > minInterval.toMillis();
        if (!shouldLog) {
            return;
        }
        TelemetryData payload = new TelemetryData(0, Arrays.asList(new MethodInvocation(36301, method, 0, durationMicros, cpuMicros, null, null, 0, resultCode)));
        client.log(payload).addOnFailureListener(new androidx.recyclerview.widget.c_2(this, now));
    }
}
