package base;

import com.google.crypto.tink.internal.t_2;

import temporal.TemporalAccessor;
import temporal.TemporalField;
import temporal.TemporalQuery;
import temporal.UnsupportedFieldException;

/** What a temporal accessor does for the fields and queries it does not handle itself. */
public abstract class BaseTemporalAccessor implements TemporalAccessor {
    /**
     * The built-in queries are answered by each accessor; one that reaches here has no such value,
     * so null. Any other query reads the accessor.
     */
    @Override
    public Object query(TemporalQuery query) {
        if (t_2.isBuiltIn(query)) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public int get(TemporalField field) {
        throw new UnsupportedFieldException("Unsupported field: " + field);
    }
}
