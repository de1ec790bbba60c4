package analytics;

/** A value written into the measurement log, such as an app id. */
public final class LogValue {
    public final String value;

    public LogValue(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
