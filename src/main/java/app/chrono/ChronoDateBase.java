/*
 * Base for date types whose subclasses supply field support and an epoch-day count, from which
 * queries derive the ISO chronology, day precision and a LocalDate.
 */
package app.chrono;

import base.BaseTemporalAccessor;

import com.google.crypto.tink.internal.t_2;

import temporal.ChronoUnit;
import temporal.TemporalField;
import temporal.TemporalQuery;

import time.LocalDate;

public abstract class ChronoDateBase extends BaseTemporalAccessor implements Comparable {
    @Override
    public abstract boolean isSupported(TemporalField field);

    @Override
    public Object query(TemporalQuery query) {
        // Four further query constants yield null, and any unmatched query falls back to the
        // superclass.
        return query == t_2.J ? IsoChronology.INSTANCE : query == t_2.K ? ChronoUnit.DAYS : query == t_2.N ? LocalDate.ofEpochDay(toEpochDay()) : (query == t_2.O || query == t_2.L || query == t_2.I || query == t_2.M) ? null : super.query(query);
    }

    public abstract long toEpochDay();
}
