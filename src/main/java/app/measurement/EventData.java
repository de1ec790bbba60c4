/*
 * Immutable record of one value event for an app, with origin, name and timestamp. The constructor
 * rejects an empty app id or name and a null value, and does not check origin or timestamp.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class EventData {
    public final String appId;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Object value;

    public EventData(String appId, String origin, String name, long timestamp, Object value) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(value);
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
