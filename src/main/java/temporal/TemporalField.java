package temporal;

/** A field of a date or time, such as the month of a year. */
public interface TemporalField {
}
