/*
 * Base for zoned date-times in which every method casts this to ZonedDateTime and reads its local
 * date-time, offset and zone. toEpochSecond combines the local date-time with the offset into
 * seconds since the epoch. compareTo orders on that value first and uses the remaining parts only
 * to break ties. Field reads and queries delegate to the local date-time except where the offset
 * or zone must answer.
 */
package app.chrono;

import base.BaseTemporalAccessor;

import com.google.crypto.tink.internal.t_2;

import temporal.ChronoField;
import temporal.ChronoUnit;
import temporal.TemporalField;
import temporal.TemporalQuery;
import temporal.UnsupportedFieldException;

import text.Strings;

import time.LocalDate;
import time.LocalDateTime;
import time.ZoneOffset;
import time.ZonedDateTime;

import util.CoreUtils;

public abstract class ChronoOffsetDateTimeBase extends BaseTemporalAccessor implements Comparable {
    @Override
    public int get(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return super.get(field);
        }
        // Ordinal 28 is rejected as too large for an int, ordinal 29 comes from the offset, and
        // any other ChronoField is read from the local date-time.
        switch (((ChronoField) field).ordinal()) {
            case 28:
                throw new UnsupportedFieldException(Strings.concat("Field too large for an int: ", field));
            case 29:
                return ((ZonedDateTime) this).offset.totalSeconds;
            default:
                return ((ZonedDateTime) this).dateTime.get(field);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        ChronoOffsetDateTimeBase other = (ChronoOffsetDateTimeBase) obj;
        // Instants are compared first, so equal local times in different offsets are ordered by
        // when they actually occur.
        int secondsCmp = CoreUtils.compareLongs(toEpochSecond(), other.toEpochSecond());
        if (secondsCmp != 0) {
            return secondsCmp;
        }
        ZonedDateTime zoned = (ZonedDateTime) this;
        LocalDateTime dateTime = zoned.dateTime;
        int nano = dateTime.time.nano;
        ZonedDateTime otherZoned = (ZonedDateTime) other;
        LocalDateTime otherDateTime = otherZoned.dateTime;
        // The nano difference cannot overflow, because both values are non-negative nano-of-second
        // counts.
        int nanoDiff = nano - otherDateTime.time.nano;
        if (nanoDiff != 0) {
            return nanoDiff;
        }
        // Reached only for the same instant, for example when two values share an instant but
        // differ in local date-time because of their offsets.
        int localCmp = dateTime.compareDateTime(otherDateTime);
        if (localCmp != 0) {
            return localCmp;
        }
        // Both zones are cast to ZoneOffset, so a zone of any other type here throws
        // ClassCastException.
        int zoneCmp = ((ZoneOffset) zoned.zone).id.compareTo(((ZoneOffset) otherZoned.zone).id);
        if (zoneCmp != 0) {
            return zoneCmp;
        }
        // These getClass calls only force a NullPointerException on a null date or chronology
        // before reporting equality.
        dateTime.date.getClass();
        IsoChronology isoChronology = IsoChronology.INSTANCE;
        otherDateTime.date.getClass();
        isoChronology.getClass();
        return 0;
    }

    @Override
    public Object query(TemporalQuery query) {
        // The first two query constants return the zone, and another returns the offset.
        if (query != t_2.I && query != t_2.L) {
            if (query == t_2.J) {
                ((ZonedDateTime) this).dateTime.date.getClass();
                return IsoChronology.INSTANCE;
            } else if (query == t_2.K) {
                return ChronoUnit.NANOS;
            } else {
                if (query == t_2.M) {
                    return ((ZonedDateTime) this).offset;
                }
                return query == t_2.N ? LocalDate.ofEpochDay(((ZonedDateTime) this).dateTime.date.toEpochDay()) : query == t_2.O ? ((ZonedDateTime) this).dateTime.time : super.query(query);
            }
        }
        return ((ZonedDateTime) this).zone;
    }

    public final long toEpochSecond() {
        ZonedDateTime zoned = (ZonedDateTime) this;
        // For example, epoch day 1 at 00:00:00 with offset +7200 gives -7200 + 86400 + 0 = 79200.
        return (zoned.offset.totalSeconds * (-1)) + (zoned.dateTime.date.toEpochDay() * 86400L) + zoned.dateTime.time.toSecondOfDay();
    }
}
