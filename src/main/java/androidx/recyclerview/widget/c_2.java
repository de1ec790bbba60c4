package androidx.recyclerview.widget;

import app.measurement.TelemetryRateLimiter;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Called when a telemetry report could not be sent: the report's time becomes the limiter's last
 * log time, so the next report waits a full interval.
 */
public final class c_2 implements OnFailureListener {
    public final TelemetryRateLimiter a;
    public final long b;

    public c_2(TelemetryRateLimiter limiter, long time) {
        this.a = limiter;
        this.b = time;
    }

    @Override
    public final void onFailure(Exception e) {
        this.a.lastLogTime.set(this.b);
    }
}
