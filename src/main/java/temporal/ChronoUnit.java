package temporal;

/** Units of time; the precision query answers with one. */
public enum ChronoUnit {
    NANOS,
    DAYS
}
