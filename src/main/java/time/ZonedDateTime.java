package time;

import app.chrono.ChronoOffsetDateTimeBase;

import temporal.ChronoField;
import temporal.TemporalField;

/** A local date-time at an offset; the zone is the offset itself. */
public final class ZonedDateTime extends ChronoOffsetDateTimeBase {
    public final LocalDateTime dateTime;
    public final ZoneOffset offset;
    public final ZoneOffset zone;

    public ZonedDateTime(LocalDateTime dateTime, ZoneOffset offset) {
        this.dateTime = dateTime;
        this.offset = offset;
        this.zone = offset;
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return field instanceof ChronoField;
    }
}
