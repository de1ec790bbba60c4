package app.measurement;

import java.util.Arrays;
import java.util.List;

/** The measurement flags with their defaults; ALL lists every one, for cache refreshes. */
public final class Flags {
    public static final FlagHolder BOOLEAN_TEST = new FlagHolder("measurement.test.boolean_flag", Boolean.FALSE, null);
    public static final FlagHolder DOUBLE_TEST = new FlagHolder("measurement.test.double_flag", -3.0, null);
    public static final FlagHolder INT_TEST = new FlagHolder("measurement.test.int_flag", -2, null);
    public static final FlagHolder LONG_TEST = new FlagHolder("measurement.test.long_flag", -1L, null);
    public static final FlagHolder STRING_TEST = new FlagHolder("measurement.test.string_flag", "---", null);
    /** Trigger URIs older than this many milliseconds are deleted; 0 keeps them all. */
    public static final FlagHolder TRIGGER_URI_MAX_AGE = new FlagHolder("measurement.trigger_uri.max_age_millis", 1209600000L, null);
    public static final List ALL = Arrays.asList(BOOLEAN_TEST, DOUBLE_TEST, INT_TEST, LONG_TEST, STRING_TEST, TRIGGER_URI_MAX_AGE);
}
