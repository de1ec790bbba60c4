package app.measurement;

/** The clock that settings are read against. */
public interface TimeProvider {
}
