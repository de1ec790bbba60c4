/*
 * Immutable triple of a name, a boolean value and a timestamp, stored without any checks.
 */
package app.measurement;

public final class NamedTimedFlag {
    public final String name;
    public final boolean value;
    public final long timestamp;

    public NamedTimedFlag(String name, boolean value, long timestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }
}
