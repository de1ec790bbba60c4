package order;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by key: natural order for comparable keys of one class, else by their text.
 */
public final class EntryComparator implements Comparator<Map.Entry> {
    @Override
    public final int compare(Map.Entry first, Map.Entry second) {
        Object a = first.getKey();
        Object b = second.getKey();
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
