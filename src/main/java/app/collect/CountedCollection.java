package app.collect;

import java.util.Set;

/** A collection that counts equal elements: one entry per distinct element, with its count. */
public interface CountedCollection {
    /** Entries of type CountedEntry. */
    Set entrySet();
}
