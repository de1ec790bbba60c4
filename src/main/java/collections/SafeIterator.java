package collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** Walks a snapshot of a map's entries, so the map may change meanwhile. */
public final class SafeIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final Iterator<Map.Entry<K, V>> snapshot;

    public SafeIterator(Map<K, V> map) {
        this.snapshot = new ArrayList<>(map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return snapshot.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        return snapshot.next();
    }
}
