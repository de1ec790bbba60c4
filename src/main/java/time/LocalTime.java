/*
 * Keeps a time of day as a second of day plus a nanosecond part, and answers time-based
 * ChronoField queries by rebuilding a java.time.LocalTime from the combined nanosecond of day.
 */
package time;

import base.BaseTemporalAccessor;

import temporal.ChronoField;
import temporal.TemporalField;

/** A time of day to the nanosecond. */
public final class LocalTime extends BaseTemporalAccessor {
    private final int secondOfDay;
    public final int nano;

    public LocalTime(int secondOfDay, int nano) {
        this.secondOfDay = secondOfDay;
        this.nano = nano;
    }

    public int toSecondOfDay() {
        return this.secondOfDay;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return field instanceof ChronoField && ((ChronoField) field).isTimeBased();
    }

    @Override
    public int get(TemporalField field) {
        if (!isSupported(field)) {
            return super.get(field);
        }
        // The long literal makes the product a long; 86399 seconds times one billion would
        // overflow int.
        return ((ChronoField) field).readFrom(java.time.LocalTime.ofNanoOfDay(this.secondOfDay * 1_000_000_000L + this.nano));
    }
}
