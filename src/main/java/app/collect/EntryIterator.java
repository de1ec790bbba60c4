/*
 * Expands counted entries lazily. remaining holds how many more times the current entry's element
 * is still to be returned, and a new entry is fetched only when it reaches zero.
 */
package app.collect;

import java.util.Iterator;

/** Iterates a CountedCollection's elements, each as many times as it occurs. */
public final class EntryIterator implements ElementCursor {
    public final CountedCollection collection;
    private final Iterator entries;
    private CountedEntry current;
    private int remaining;

    public EntryIterator(CountedCollection collection, Iterator entries) {
        this.collection = collection;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.remaining > 0 || this.entries.hasNext();
    }

    @Override
    public Object next() {
        // An entry with count 3 yields its element on this call and on the next two.
        if (this.remaining == 0) {
            this.current = (CountedEntry) this.entries.next();
            this.remaining = this.current.getCount();
        }
        this.remaining--;
        return this.current.getElement();
    }
}
