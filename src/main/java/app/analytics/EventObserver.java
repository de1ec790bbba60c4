package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.auth.w0_2;
import com.google.android.gms.internal.measurement.a5_2;

/**
 * The analytics connector that other components log through: events by origin, and one listener
 * per origin, whose registration handle is returned.
 */
public interface EventObserver {
    void logEvent(String origin, String name, Bundle params);

    w0_2 registerListener(String origin, a5_2 listener);
}
