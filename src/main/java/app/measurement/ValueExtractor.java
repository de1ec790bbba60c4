/*
 * Maps a ParcelableRecord to its time field; any other input throws ClassCastException.
 */
package app.measurement;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object record) {
        return ((ParcelableRecord) record).time;
    }
}
