/*
 * Holds one EntryComparator, created once when the class loads, for shared use.
 */
package tags;

import order.EntryComparator;

public final class TagOrder {
    public static final EntryComparator COMPARATOR = new EntryComparator();
}
