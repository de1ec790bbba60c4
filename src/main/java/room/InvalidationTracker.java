package room;

import collections.SafeIterator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The observers of table changes, each with its wrapper. observers is walked through a snapshot,
 * so an observer may be added or removed while it is walked.
 */
public final class InvalidationTracker {
    public final Map<Observer, ObserverWrapper> observerMap = new LinkedHashMap<>();
    public final Iterable<Map.Entry<Observer, ObserverWrapper>> observers = () -> new SafeIterator<>(observerMap);
}
