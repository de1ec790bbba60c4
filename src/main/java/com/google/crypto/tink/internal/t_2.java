package com.google.crypto.tink.internal;

import temporal.TemporalAccessor;
import temporal.TemporalQuery;

/**
 * The built-in temporal queries (I zone id, J chronology, K precision, L zone, M offset, N local
 * date, O local time), and v, which reads a completed job state as its result.
 */
public final class t_2 {
    public static final TemporalQuery I = new BuiltIn("ZoneId");
    public static final TemporalQuery J = new BuiltIn("Chronology");
    public static final TemporalQuery K = new BuiltIn("Precision");
    public static final TemporalQuery L = new BuiltIn("Zone");
    public static final TemporalQuery M = new BuiltIn("Offset");
    public static final TemporalQuery N = new BuiltIn("LocalDate");
    public static final TemporalQuery O = new BuiltIn("LocalTime");

    private t_2() {
    }

    public static boolean isBuiltIn(TemporalQuery query) {
        return query instanceof BuiltIn;
    }

    /** Completed states are stored unwrapped, so the state is the result itself. */
    public static Object v(Object state) {
        return state;
    }

    /** Each accessor answers a built-in query itself. */
    private static final class BuiltIn implements TemporalQuery {
        private final String name;

        BuiltIn(String name) {
            this.name = name;
        }

        @Override
        public Object queryFrom(TemporalAccessor temporal) {
            return temporal.query(this);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
