/*
 * Chronology base that resolves a chronology from a temporal object by querying it and falling
 * back to ISO. Equality, hashing and text are fixed, so every instance names itself ISO.
 */
package app.chrono;

import com.google.crypto.tink.internal.t_2;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import temporal.TemporalAccessor;

import util.CoreUtils;

public abstract class Chronology implements Comparable {
    // Runs only for its side effects; none of the created objects are kept.
    static {
        new ConcurrentHashMap();
        new ConcurrentHashMap();
        try {
            // The reflective lookup's result is discarded, and any Throwable, such as the method
            // being absent, is swallowed so that class loading still completes.
            Locale.class.getMethod("getUnicodeLocaleType", String.class);
        } catch (Throwable e) {
        }
    }

    public static Chronology from(TemporalAccessor temporal) {
        CoreUtils.requireNonNull(temporal, "temporal");
        Chronology chronology = (Chronology) temporal.query(t_2.J);
        // A temporal that reports no chronology is treated as ISO.
        return chronology != null ? chronology : IsoChronology.INSTANCE;
    }

    /**
     * Any two chronologies compare as equal.
     */
    @Override
    public final int compareTo(Object obj) {
        Chronology other = (Chronology) obj;
        // getClass makes a null argument throw a NullPointerException rather than compare as
        // equal.
        other.getClass();
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Chronology) {
            // Because compareTo always returns 0, any two Chronology objects are equal here.
            return compareTo((Chronology) obj) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return "ISO".hashCode() ^ getClass().hashCode();
    }

    @Override
    public final String toString() {
        return "ISO";
    }
}
