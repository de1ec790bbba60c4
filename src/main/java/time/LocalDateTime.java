/*
 * Pairs a LocalDate with a LocalTime and routes each field query to the part that owns it:
 * time-based ChronoFields go to the time, everything else to the date. Ordering compares the date,
 * then the second of day, then the nanosecond.
 */
package time;

import app.chrono.ChronoDateTimeBase;

import temporal.ChronoField;
import temporal.TemporalField;

/** A date with a time of day, without an offset. */
public final class LocalDateTime extends ChronoDateTimeBase {
    public final LocalDate date;
    public final LocalTime time;

    public LocalDateTime(LocalDate date, LocalTime time) {
        this.date = date;
        this.time = time;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return this.date.isSupported(field) || this.time.isSupported(field);
    }

    @Override
    public int get(TemporalField field) {
        // Fields that are not ChronoFields also go to the date, whose get passes them to its base
        // class.
        return field instanceof ChronoField && ((ChronoField) field).isTimeBased() ? this.time.get(field) : this.date.get(field);
    }

    /** Earlier date first, then earlier time of day. */
    public int compareDateTime(LocalDateTime other) {
        int cmp = this.date.compareTo(other.date);
        if (cmp == 0) {
            cmp = Integer.compare(this.time.toSecondOfDay(), other.time.toSecondOfDay());
        }
        // The nano part decides only when date and second of day both match, e.g. 10:00:00.5 sorts
        // after 10:00:00.2 on the same day.
        return cmp == 0 ? Integer.compare(this.time.nano, other.time.nano) : cmp;
    }

    @Override
    public int compareTo(Object obj) {
        return compareDateTime((LocalDateTime) obj);
    }
}
