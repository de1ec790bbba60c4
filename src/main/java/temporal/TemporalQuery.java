package temporal;

/** A question asked of a temporal accessor, such as its chronology or its local date. */
public interface TemporalQuery {
    Object queryFrom(TemporalAccessor temporal);
}
