/*
 * Base for local date-times that answers temporal queries and converts to epoch seconds; both
 * methods cast this to LocalDateTime, so they only work on LocalDateTime instances.
 */
package app.chrono;

import base.BaseTemporalAccessor;

import com.google.crypto.tink.internal.t_2;

import temporal.ChronoUnit;
import temporal.TemporalQuery;

import time.LocalDate;
import time.LocalDateTime;
import time.ZoneOffset;

import util.CoreUtils;

public abstract class ChronoDateTimeBase extends BaseTemporalAccessor implements Comparable {
    @Override
    public Object query(TemporalQuery query) {
        if (query == t_2.J) {
            ((LocalDateTime) this).date.getClass();
            return IsoChronology.INSTANCE;
        } else if (query == t_2.K) {
            return ChronoUnit.NANOS;
        } else {
            if (query == t_2.N) {
                return LocalDate.ofEpochDay(((LocalDateTime) this).date.toEpochDay());
            }
            if (query == t_2.O) {
                return ((LocalDateTime) this).time;
            }
            // These three query constants get null, since a local date-time carries no zone or
            // offset to report.
            if (query == t_2.L || query == t_2.I || query == t_2.M) {
                return null;
            }
            return super.query(query);
        }
    }

    public final long toEpochSecond(ZoneOffset offset) {
        CoreUtils.requireNonNull(offset, "offset");
        LocalDateTime dateTime = (LocalDateTime) this;
        // The offset is subtracted to turn local seconds into UTC. For example, epoch day 1 at
        // 01:00:00 with offset +3600 gives 86400 + 3600 - 3600 = 86400.
        return (dateTime.date.toEpochDay() * 86400L) + dateTime.time.toSecondOfDay() - offset.totalSeconds;
    }
}
