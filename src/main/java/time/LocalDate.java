/*
 * Answers date-based ChronoField queries by turning the stored day count back into a
 * java.time.LocalDate, and orders dates by comparing the counts as longs; any other field falls to
 * the base class's get.
 */
package time;

import app.chrono.ChronoDateBase;

import temporal.ChronoField;
import temporal.TemporalField;

/** A date in the ISO calendar, kept as its count of days from 1970-01-01. */
public final class LocalDate extends ChronoDateBase {
    private final long epochDay;

    private LocalDate(long epochDay) {
        this.epochDay = epochDay;
    }

    public static LocalDate ofEpochDay(long epochDay) {
        return new LocalDate(epochDay);
    }

    @Override
    public long toEpochDay() {
        return this.epochDay;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return field instanceof ChronoField && ((ChronoField) field).isDateBased();
    }

    @Override
    public int get(TemporalField field) {
        if (!isSupported(field)) {
            return super.get(field);
        }
        // Each query rebuilds the platform date from the count, e.g. day 31 becomes 1970-02-01,
        // and the field reads its value from that date.
        return ((ChronoField) field).readFrom(java.time.LocalDate.ofEpochDay(this.epochDay));
    }

    @Override
    public int compareTo(Object obj) {
        // A non-LocalDate argument throws ClassCastException.
        return Long.compare(this.epochDay, ((LocalDate) obj).epochDay);
    }
}
