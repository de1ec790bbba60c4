package temporal;

/** Read access to a date, time or offset: its fields, and answers to queries. */
public interface TemporalAccessor {
    boolean isSupported(TemporalField field);

    int get(TemporalField field);

    Object query(TemporalQuery query);
}
