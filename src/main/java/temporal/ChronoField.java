package temporal;

import java.time.DateTimeException;

/**
 * The standard fields of the ISO calendar, in the order whose ordinals the date-time classes
 * switch on: time fields first (to AMPM_OF_DAY), then date fields, then INSTANT_SECONDS (28) and
 * OFFSET_SECONDS (29).
 */
public enum ChronoField implements TemporalField {
    NANO_OF_SECOND, NANO_OF_DAY, MICRO_OF_SECOND, MICRO_OF_DAY, MILLI_OF_SECOND, MILLI_OF_DAY,
    SECOND_OF_MINUTE, SECOND_OF_DAY, MINUTE_OF_HOUR, MINUTE_OF_DAY, HOUR_OF_AMPM, CLOCK_HOUR_OF_AMPM,
    HOUR_OF_DAY, CLOCK_HOUR_OF_DAY, AMPM_OF_DAY,
    DAY_OF_WEEK, ALIGNED_DAY_OF_WEEK_IN_MONTH, ALIGNED_DAY_OF_WEEK_IN_YEAR, DAY_OF_MONTH, DAY_OF_YEAR,
    EPOCH_DAY, ALIGNED_WEEK_OF_MONTH, ALIGNED_WEEK_OF_YEAR, MONTH_OF_YEAR, PROLEPTIC_MONTH, YEAR_OF_ERA,
    YEAR, ERA,
    INSTANT_SECONDS, OFFSET_SECONDS;

    public boolean isTimeBased() {
        return ordinal() <= AMPM_OF_DAY.ordinal();
    }

    public boolean isDateBased() {
        return ordinal() >= DAY_OF_WEEK.ordinal() && ordinal() <= ERA.ordinal();
    }

    /** Reads this field from a java.time value, which does the calendar arithmetic. */
    public int readFrom(java.time.temporal.TemporalAccessor temporal) {
        try {
            return temporal.get(java.time.temporal.ChronoField.valueOf(name()));
        } catch (DateTimeException e) {
            throw new UnsupportedFieldException(e.getMessage());
        }
    }
}
